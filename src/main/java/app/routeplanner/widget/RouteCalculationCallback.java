/*
 * Starts a route calculation from the user's position to the destination the widget has chosen.
 * The Destination argument is ignored; the target comes from widget.actualDestination, and nothing
 * happens when that is null or has no location. The request carries the destination's name and id
 * and is handed to AppUtils.calculateRoute together with the navigation manager and the widget.
 */
package app.routeplanner.widget;

import android.content.Context;
import android.location.Location;

import app.utils.AppUtils;
import app.navigation2.MapboxNavigationManagerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.services.widgets.RoutePlannerWidget;

public final class RouteCalculationCallback extends Lambda<Unit> implements Function2<Destination, Location, Unit> {
    public final RoutePlannerWidget owner;

    @Override
    public Unit invoke(Destination dest, Location userLocation) {
        RoutePlannerWidget widget = this.owner;
        Destination destination = widget.actualDestination;
        if (destination != null) {

            Location destinationLocation = destination.getLocation();
            if (destinationLocation != null) {
                CalculateRouteRequest request = new CalculateRouteRequest(userLocation.getLatitude(),
                        userLocation.getLongitude(), destinationLocation.getLatitude(), destinationLocation.getLongitude(), "",
                        destination.getLocationName(), null, null, 192, null);
                // The destination id is narrowed to int by the cast before it is set on the
                // request.
                request.setDestinationItemId((int) destination.getDestinationID());
                request.setRouteName(destination.getLocationName());
                Context context = widget.context;
                // The navigation manager instance is looked up through the widget's context, and
                // the widget itself travels with the request.
                AppUtils.INSTANCE.calculateRoute(
                        (MapboxNavigationManagerImpl) MapboxNavigationManagerImpl.Companion.getInstance(context),
                        request, widget, false, false, 12, null);
            }
        }
        return Unit.INSTANCE;
    }

    public RouteCalculationCallback(RoutePlannerWidget owner) {
        super(2);
        this.owner = owner;
    }
}
