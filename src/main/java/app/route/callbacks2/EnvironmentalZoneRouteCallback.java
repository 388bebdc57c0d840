/*
 * Takes the first route of a finished calculation and makes it the current route. It then runs it
 * past every environmental zone from the shared zone object, in list order, and refreshes the map
 * so the result is drawn.
 */
package app.route.callbacks2;

import android.content.Context;

import app.alert.RouteZoneFilter;
import app.config.AppConfig;
import app.geo.EnvironmentalZone;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Route calculation callback that shows the first calculated route and applies the environmental zones to it
 */

public final class EnvironmentalZoneRouteCallback implements RouteCalculationCallback {

    public final Context context;

    public EnvironmentalZoneRouteCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse result, List<RouteAnalyzer> routes, CalculateRouteRequest requestData) {
        RouteAnalyzer routeAnalyzer;

        // Returns early when the list is null or empty, since firstOrNull gives null for an empty
        // list; any routes after the first are ignored.
        if (routes == null || (routeAnalyzer = kotlin.collections.CollectionsKt.firstOrNull(routes)) == null) return;

        // Set the route in the route manager.
        AppConfig.getRouteManager(context).setCurrentRoute(routeAnalyzer);
        List<EnvironmentalZone> environmentalZones = EnvironmentalZoneObject.INSTANCE.getEnvironmentalZones();
        for (EnvironmentalZone environmentalZone : environmentalZones) {
            // Each zone gets the same analyzer that was already stored as the current route.
            RouteZoneFilter.clipRouteToZone(routeAnalyzer, environmentalZone);
        }
        // The map refresh comes last, after the route is set and every zone is applied.
        AppConfig.getMapManager(context).refresh();
    }

    /**
     * The single-route callback does nothing; only the list variant acts.
     */
    @Override
    public void onRouteCalculated(CalculateRouteResponse result, RouteAnalyzer route, CalculateRouteRequest requestData) {

    }
}
