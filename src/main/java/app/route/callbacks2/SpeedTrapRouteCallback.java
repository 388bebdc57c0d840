/*
 * Takes the first calculated route and makes it the current route. It then builds a test speed
 * trap from the values given at construction, along with fixed literals. The same trap object is
 * stored as the report data manager's current report and as the area report manager's test report,
 * and the map is refreshed last.
 */
package app.route.callbacks2;

import android.content.Context;

import app.config.AppConfig;
import app.data.manager.ReportDataManagerImpl;
import app.data.reports.ReportFactory;
import app.inarea.AreaReportManager;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Route calculation callback that shows the first calculated route with a test speed trap
 */

public final class SpeedTrapRouteCallback implements RouteCalculationCallback {

    public final Context context;
    public final double latitude;
    public final double longitude;
    public final float speed;
    public final float tolerance;
    /**
     * Passed as the last argument of createSpeedTrap, separate from the fixed "test place" string.
     */
    public final String place;
    public final String startTime;
    /**
     * A boxed Float, unlike the other numbers, so it can be null; it is passed to createSpeedTrap
     * as is.
     */
    public final Float endTime;

    /**
     * Parameters take startTime and endTime before place, unlike the field order, so callers must
     * follow this order.
     */
    public SpeedTrapRouteCallback(Context context, double latitude, double longitude, float speed, float tolerance, String startTime, Float endTime, String place) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.tolerance = tolerance;
        this.startTime = startTime;
        this.endTime = endTime;
        this.place = place;
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse result, List<RouteAnalyzer> routes, CalculateRouteRequest requestData) {
        RouteAnalyzer routeAnalyzer;

        // A null or empty list ends the call before anything is set.
        if (routes == null || (routeAnalyzer = kotlin.collections.CollectionsKt.firstOrNull(routes)) == null) return;

        // Set the route in the route manager.
        AppConfig.getRouteManager(context).setCurrentRoute(routeAnalyzer);

        //Create report
        final SpeedTrap speedTrap = ReportFactory.createSpeedTrap(latitude, longitude, 20, 0, "00:00", "00:00", speed, tolerance, startTime, "test place", "test direction", endTime, place);
        // One speed trap reference is shared by both holders.
        ReportDataManagerImpl.getInstance(context).currentReport = speedTrap;
        AreaReportManager.testReport = speedTrap;

        // The refresh comes after the route and report are in place.
        AppConfig.getMapManager(context).refresh();
    }

    /**
     * The single-route callback does nothing.
     */
    @Override
    public void onRouteCalculated(CalculateRouteResponse result, RouteAnalyzer route, CalculateRouteRequest requestData) {

    }
}
