package app.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.vtrafic.app.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Kotlin lambda that may append a "work" shortcut to the shared list, then publishes that list as
 * the app's dynamic shortcuts.
 */
public final class WorkShortcutAction extends Lambda<Unit> implements Function1<Destination, Unit> {
    public final Context context;
    public final ArrayList shortcuts;
    public final ShortcutManager shortcutManager;

    @Override
    public Unit invoke(Destination workDestination) {
        if (workDestination != null) {
            if (workDestination.isHomeOrWorkDestination()) {
                // Create route intent
                Intent routeIntent = new Intent();
                routeIntent.putExtra("destination", "work");
                routeIntent.setAction("startRoute");
                routeIntent.setComponent(new ComponentName(context.getPackageName(), LauncherActivity.class.getName()));
                // Create work shortcut
                ShortcutInfo workShortcut = new ShortcutInfo.Builder(context, "work_shortcut")
                        .setShortLabel(context.getString(R.string.common_work))
                        .setLongLabel(context.getString(R.string.long_press_start_route_work_long_label))
                        .setIcon(Icon.createWithResource(context, R.drawable.pin_work))
                        .setIntent(routeIntent)
                        .build();
                // Add shortcuts to list of long press shortcuts
                shortcuts.add(workShortcut);
            }
        }
        // setDynamicShortcuts replaces all existing dynamic shortcuts with this list. It runs
        // even when no work shortcut was added (no work destination too), so entries already in
        // the list (such as home) are published and a removed work shortcut goes.
        shortcutManager.setDynamicShortcuts(shortcuts);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 for Lambda. The list is shared with the caller and changed in place.
     */
    public WorkShortcutAction(Context context, ArrayList shortcuts, ShortcutManager shortcutManager) {
        super(1);
        this.context = context;
        this.shortcuts = shortcuts;
        this.shortcutManager = shortcutManager;
    }
}
