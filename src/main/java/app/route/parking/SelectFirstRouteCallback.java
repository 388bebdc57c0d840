/*
 * Route calculation callback that reports success to an optional Function1. On success, it makes
 * the first returned route the fragment's selected route and starts it, while single-route results
 * are ignored.
 */
package app.route.parking;

import app.utils.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import kotlin.jvm.functions.Function1;

public final class SelectFirstRouteCallback implements RouteCalculationCallback {
    public final RouteSelectFragment fragment;
    public final Function1 callback;

    public SelectFirstRouteCallback(RouteSelectFragment fragment, Function1 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request) {
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        // Success needs both a SUCCESS response and a non-empty route list, so a SUCCESS with zero
        // routes is reported as false.
        boolean success = response == CalculateRouteResponse.SUCCESS && AppUtils.isNonEmptyCollection(routes);

        // The callback runs before any route is started, and it is invoked with false as well as
        // true.
        if (callback != null) callback.invoke(success);

        if (success && routes != null) {
            // Index 0 is in range because success already implies a non-empty list; a null first
            // element leaves the selection unchanged and starts nothing.
            RouteAnalyzer secondHighway = routes.get(0);
            if (secondHighway != null) {
                fragment.selectedRoute = secondHighway;

                fragment.startCurrentSelectedRoute();
            }
        }
    }
}
