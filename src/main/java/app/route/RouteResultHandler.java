/*
 * Receives route calculation results and, on success, hands the first calculated route to the
 * RouteService to start it, while single-route results are ignored.
 */
package app.route;

import java.util.List;

import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RouteResultHandler implements RouteCalculationCallback {
    public final RouteService listener;

    public RouteResultHandler(RouteService routeService) {
        this.listener = routeService;
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse calculateRouteResponse, RouteAnalyzer routeAnalyzer, CalculateRouteRequest calculateRouteRequest) {
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse calculateRouteResponse, List<RouteAnalyzer> list, CalculateRouteRequest calculateRouteRequest) {
        // Any response other than SUCCESS is dropped without notifying the listener.
        if (calculateRouteResponse != CalculateRouteResponse.SUCCESS) {
            return;
        }
        // A successful response with a null list throws instead of being treated as empty.
        if (list == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // An empty list starts nothing, and with several routes only index 0 is used.
        if (list.size() > 0) {
            this.listener.startRoute(list.get(0));
        }
    }
}
