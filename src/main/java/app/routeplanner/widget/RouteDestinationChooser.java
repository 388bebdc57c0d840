/*
 * Final step of the home/work chain: given home, work and the user's location, it sets the
 * widget's actual destination and then signals completion through the first callback's onComplete.
 */
package app.routeplanner.widget;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.services.widgets.RoutePlannerWidget;

public final class RouteDestinationChooser extends Lambda<Unit> implements Function3<Destination, Destination, Location, Unit> {
    public final DestinationRouteCallback owner;

    @Override
    public Unit invoke(Destination homeDestination, Destination workDestination, Location userLocation) {
        float disHome = userLocation.distanceTo(homeDestination.getLocation()), disWork = userLocation.distanceTo(workDestination.getLocation());
        // the destination farther away from the user is the one to drive to
        RoutePlannerWidget widget = this.owner.owner.widget;
        // Example: with home 300 m away and work 12000 m away, work is selected. Equal distances
        // also select work, because the test is strictly greater.
        widget.actualDestination = disHome > disWork ? widget.homeDestination : widget.workDestination;
        this.owner.owner.onComplete.invoke();
        return Unit.INSTANCE;
    }

    public RouteDestinationChooser(DestinationRouteCallback owner) {
        super(3);
        this.owner = owner;
    }
}
