/*
 * Takes the first route of a finished calculation, makes it the current route and refreshes the
 * map.
 */
package app.route.callbacks2;

import android.content.Context;

import app.config.AppConfig;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Route calculation callback that shows the first calculated route
 */

public final class RouteSaveCallback implements RouteCalculationCallback {

    public final Context context;

    public RouteSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse result, List<RouteAnalyzer> routes, CalculateRouteRequest requestData) {
        RouteAnalyzer routeAnalyzer;

        // A null or empty list returns without touching the route or the map. Only the first route
        // is used.
        if (routes == null || (routeAnalyzer = kotlin.collections.CollectionsKt.firstOrNull(routes)) == null) return;
        // Set the route in the route manager.
        AppConfig.getRouteManager(context).setCurrentRoute(routeAnalyzer);
        // Runs after the route is set, so the redraw shows the new current route.
        AppConfig.getMapManager(context).refresh();
    }

    /**
     * Single-route results are ignored; only the list callback has an effect.
     */
    @Override
    public void onRouteCalculated(CalculateRouteResponse result, RouteAnalyzer route, CalculateRouteRequest requestData) {

    }
}
