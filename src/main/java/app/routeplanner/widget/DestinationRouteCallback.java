/*
 * Second step of the home/work chain: it receives the work destination found by the repository and
 * stores it on the widget. Then it either lets RouteDestinationChooser pick between home and work,
 * or clears the chosen destination. onComplete is invoked by the chooser on one path and here on
 * the other.
 */
package app.routeplanner.widget;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.services.widgets.RoutePlannerWidget;

public final class DestinationRouteCallback extends Lambda<Unit> implements Function1<Destination, Unit> {
    public final WorkRouteCallback owner;

    @Override
    public Unit invoke(Destination workLocation) {
        this.owner.widget.setWorkDestination(workLocation);
        RoutePlannerWidget widget = this.owner.widget;
        Unit workLocationRoute = (Unit) AppUtils.INSTANCE
                .applyIfAllNonNull3(widget.homeDestination, widget.workDestination,
                        widget.userLocation, new RouteDestinationChooser(this));
        // home, work or the user's location is missing
        if (workLocationRoute == null) {
            // With no chosen destination, RouteLaunchAction opens the launcher without a
            // startRoute request.
            this.owner.widget.actualDestination = null;
            this.owner.onComplete.invoke();
        }

        return Unit.INSTANCE;
    }

    public DestinationRouteCallback(WorkRouteCallback owner) {
        super(1);
        this.owner = owner;
    }
}
