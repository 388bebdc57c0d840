/*
 * Fires the launcher intent from the stored context. The destination extra is derived by comparing
 * actualDestination with the widget's work destination.
 */
package app.routeplanner.widget;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.services.widgets.RoutePlannerWidget;

/**
 * Opens the launcher and, when a destination has been chosen, asks it to start a route
 * to work or home.
 */
public final class RouteLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final RoutePlannerWidget widget;
    public final Context context;

    @Override
    public Unit invoke() {
        Intent intent = new Intent(this.context, LauncherActivity.class);
        // Android requires a new task when the starting context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (this.widget.actualDestination != null) {
            intent.setAction("startRoute");
            RoutePlannerWidget receiver = this.widget;
            // The comparison uses equals and is null-safe; any chosen destination that is not
            // equal to the work destination is sent as home.
            if (Intrinsics.areEqual(receiver.workDestination, receiver.actualDestination)) {
                intent.putExtra("destination", "work");
            } else {
                intent.putExtra("destination", "home");
            }
        }
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public RouteLaunchAction(RoutePlannerWidget widget, Context context) {
        super(0);
        this.widget = widget;
        this.context = context;
    }
}
