/*
 * Kotlin one-argument callback that receives a destination list. When the list is non-null, it
 * starts a route from it through the RouteServiceImpl singleton. It then starts the AlertPlayer,
 * both with the launcher activity as context. A null list does nothing, and the callback returns
 * Unit either way.
 */
package app.ui.launcher;

import android.content.Context;

import java.util.List;

import app.route2.RouteServiceImpl;
import app.trip.updates.AlertPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.jvm.internal.Ref;

public final class LauncherDestinationsCallback extends Lambda implements Function1 {
    public final LauncherActivity activity;

    public LauncherDestinationsCallback(LauncherActivity launcherActivity, String destination, Ref.ObjectRef ref) {
        super(1);
        this.activity = launcherActivity;
    }

    @Override
    public Unit invoke(Object object) {
        // The cast is unchecked, so only null is tested here, not the element type.
        List<Destination> list = (List<Destination>) object;
        if (list != null) {
            Context context = this.activity;
            ((RouteServiceImpl) RouteServiceImpl.Companion.getInstance(context)).startRouteFromDestinationList(list);
            // Alert playback is started only after a route has been started from a received list.
            AlertPlayer.companion.start(context);
        }
        return Unit.INSTANCE;
    }
}
