/*
 * Takes the first calculated route and makes it the current route. It then builds a test incident
 * from the position, speed, type and avoidance info given at construction, with fixed road and
 * direction strings. The one incident object is stored both as the report data manager's current
 * report and as the area report manager's test report, and the map is refreshed last.
 */
package app.route.callbacks2;

import android.content.Context;

import app.config.AppConfig;
import app.data.manager.ReportDataManagerImpl;
import app.data.reports.ReportFactory;
import app.inarea.AreaReportManager;
import app.model.enums.UserCountries;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Route calculation callback that shows the first calculated route with a test incident
 */

public final class IncidentRouteCallback implements RouteCalculationCallback {

    /**
     * Kept only to reach the route, report and map managers when routes arrive.
     */
    public final Context context;
    /**
     * Position, speed, type and avoidance info are stored at construction and only read once
     * routes arrive, then passed unchanged to ReportFactory.createIncident.
     */
    public final double latitude;
    public final double longitude;
    public final float speed;
    public final IncidentType incidentType;
    public final ReportAvoidanceInfo reportInfo;

    public IncidentRouteCallback(Context context, double latitude, double longitude, float speed, IncidentType incidentType, ReportAvoidanceInfo reportInfo) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.incidentType = incidentType;
        this.reportInfo = reportInfo;
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse result, List<RouteAnalyzer> routes, CalculateRouteRequest requestData) {
        RouteAnalyzer routeAnalyzer;

        // A null or empty route list ends the call before any route or report is set.
        if (routes == null || (routeAnalyzer = kotlin.collections.CollectionsKt.firstOrNull(routes)) == null) return;

        // Set the route in the route manager.
        AppConfig.getRouteManager(context).setCurrentRoute(routeAnalyzer);

        //Create report
        final Incident incident = ReportFactory.createIncident(latitude, longitude, speed, incidentType, UserCountries.getUserCountry(), "test road", "test direction", "", reportInfo);
        // Both holders get the same reference, so a change made through one is seen through the
        // other.
        ReportDataManagerImpl.getInstance(context).currentReport = incident;
        AreaReportManager.testReport = incident;

        // Refreshing after the route and report are both in place lets the map draw them together.
        AppConfig.getMapManager(context).refresh();
    }

    /**
     * The single-route callback is left empty.
     */
    @Override
    public void onRouteCalculated(CalculateRouteResponse result, RouteAnalyzer route, CalculateRouteRequest requestData) {

    }
}
