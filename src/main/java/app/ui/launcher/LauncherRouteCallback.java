/*
 * Kotlin one-argument callback that opens RouteActivity in a new task after a destination lookup.
 * An empty result passes the original search text under "mSearchQuery". Otherwise only the first
 * destination is sent, as a Parcelable under "mDestination", so later entries in the list are not
 * passed on.
 */
package app.ui.launcher;

import android.content.Intent;
import android.os.Parcelable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;

public final class LauncherRouteCallback extends Lambda implements Function1 {
    public final LauncherActivity activity;
    public final String searchQuery;

    public LauncherRouteCallback(LauncherActivity launcherActivity, String searchQuery) {
        super(1);
        this.activity = launcherActivity;
        this.searchQuery = searchQuery;
    }

    @Override
    public Unit invoke(Object object) {
        List<Destination> list = (List<Destination>) object;
        // The list must be non-null, because isEmpty on null throws NullPointerException.
        if (list.isEmpty()) {
            Intent intent = new Intent(this.activity, RouteActivity.class);
            intent.putExtra("mSearchQuery", this.searchQuery);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.activity, RouteActivity.class);
            // Only index 0 is used. For a list of three matches, RouteActivity receives the first,
            // and the search text is not sent in this branch.
            intent.putExtra("mDestination", (Parcelable) list.get(0));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
