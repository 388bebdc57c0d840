package app.route.parking;

import app.main.core.helpers.common.Helpers.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.main.core.routing.calculation.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import s0.v.b.l;

/**
 * On a successful multi-route result, selects and starts the first route in the list; single-route
 * results are ignored.
 */
public final class SelectFirstRouteCallback implements RouteCalculationCallback {
    public final RouteSelectFragment fragment;
    public final l callback;

    public SelectFirstRouteCallback(RouteSelectFragment fragment, l callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request) {
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        // Success needs both SUCCESS and a non-empty list, so a null or empty list counts as
        // failure.
        boolean success = response == CalculateRouteResponse.SUCCESS && AppUtils.isNonEmptyCollection(routes);

        // Reported before any route is selected, and also on failure.
        if (callback != null) callback.invoke(success);

        if (success && routes != null) {
            RouteAnalyzer secondHighway = routes.get(0);
            if (secondHighway != null) {
                fragment.selectedRoute = secondHighway;

                fragment.startCurrentSelectedRoute();
            }
        }
    }
}
