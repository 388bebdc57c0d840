/*
 * Callback for route calculation results, with one method for a single analyzed route and one for
 * a list, each given the response value and the originating request.
 */
package app.route.callbacks;

import java.util.List;

import app.navigation.routeparts.RouteAnalyzer;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

public interface RouteCalculationCallback {
	void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request);
	void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request);
}
