/*
 * Adds a launcher shortcut that starts a route home to a shortcut list owned by the caller. The
 * shortcut is added only when the destination it receives is a home or work destination. When the
 * same list is later given to WorkShortcutAction, that action publishes it with
 * setDynamicShortcuts.
 */
package app.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import com.vtrafic.app.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;

public final class HomeShortcutAction extends Lambda<Unit> implements Function1<Destination, Unit> {
    public final Context context;
    public final ArrayList shortcuts;

    @Override
    public Unit invoke(Destination homeDestination) {
        // A null destination, or one that is not a home or work destination, adds nothing, and
        // Unit is still returned.
        if (homeDestination != null && homeDestination.isHomeOrWorkDestination()) {
            // Create route intent
            Intent routeIntent = new Intent();
            // The explicit component sends the intent to LauncherActivity in this app's package.
            // It carries action "startRoute" and extra destination "home", the same shape
            // WorkShortcutAction builds with "work".
            routeIntent.putExtra("destination", "home");
            routeIntent.setAction("startRoute");
            routeIntent.setComponent(new ComponentName(context.getPackageName(), LauncherActivity.class.getName()));
            // Create home shortcut
            ShortcutInfo homeShortcut = new ShortcutInfo.Builder(context, "home_shortcut")
                    .setShortLabel(context.getString(R.string.common_home))
                    .setLongLabel(context.getString(R.string.long_press_start_route_home_long_label))
                    .setIcon(Icon.createWithResource(context, R.drawable.pin_home))
                    .setIntent(routeIntent)
                    .build();
            // Add shortcuts to list of long press shortcuts
            shortcuts.add(homeShortcut);
        }
        return Unit.INSTANCE;
    }

    public HomeShortcutAction(Context context, ArrayList shortcuts) {
        super(1);
        this.context = context;
        this.shortcuts = shortcuts;
    }
}
