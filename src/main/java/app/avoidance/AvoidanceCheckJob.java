package app.avoidance;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.directions.NavigationController;
import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

/**
 * Checks the incidents and traffic jams around the location (run off the main thread). For the
 * first one on the route that the driver may avoid at this distance, a route through the report's
 * new route points to the same end is calculated and offered to the driver (AvoidanceOffer).
 */
public final class AvoidanceCheckJob extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportAvoidanceTask task;
    public final Location location;

    public AvoidanceCheckJob(ReportAvoidanceTask task, Location location) {
        super(1);
        this.task = task;
        this.location = location;
    }

    @Override
    public Object invoke(Object asyncContext) {
        List<BaseReport> reports = new ArrayList<>();
        reports.addAll(task.incidentsInAreaManager.getReportsInArea(location));
        reports.addAll(task.trafficJamsInAreaManager.getReportsInArea(location));
        NavigationController navigation = (NavigationController) task.navigationService$delegate.getValue();
        for (BaseReport report : reports) {
            ReportAvoidanceInfo info = report instanceof Incident ? ((Incident) report).getReportAvoidanceInfo()
                    : report instanceof TrafficJam ? ((TrafficJam) report).getReportAvoidanceInfo() : null;
            if (info == null || !task.checkIfShouldRerouteForReport(location, report, info)) {
                continue;
            }
            RouteAnalyzer route = navigation.getCurrentRoute();
            LatLng end = route != null && route.route != null ? route.route.getEndLocation() : null;
            if (end == null) {
                return Unit.INSTANCE;
            }
            CalculateRouteRequest request = new CalculateRouteRequest(location.getLatitude(), location.getLongitude(),
                    end.latitude, end.longitude, null, route.getEndAddress(), info.getNewRouteLatLng(), null, 128, null);
            navigation.calculateRoute(request, new AvoidanceOffer(report, Collections.singletonList(AppUtils.toLatLng(report.getLocation())), route), true, false);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
