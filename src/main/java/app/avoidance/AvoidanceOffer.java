package app.avoidance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import nl.talririx.TalririxApplication;
import nl.talririx.controllers.dialogs.AvoidanceFullScreenDialog;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Takes the calculated route around a report and offers it on the open screen: accepting starts it
 * and remembers the report (AcceptClickListener), denying keeps the current route.
 */
public final class AvoidanceOffer implements RouteCalculationCallback {
    public final BaseReport report;
    public final List<LatLng> pathToAvoid;
    public final RouteAnalyzer currentRoute;

    public AvoidanceOffer(BaseReport report, List<LatLng> pathToAvoid, RouteAnalyzer currentRoute) {
        this.report = report;
        this.pathToAvoid = pathToAvoid;
        this.currentRoute = currentRoute;
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity screen = TalririxApplication.getCurrentActivity();
            if (!(screen instanceof FragmentActivity) || ((FragmentActivity) screen).getSupportFragmentManager().isStateSaved()) {
                return;
            }
            AvoidanceFullScreenDialog offer = new AvoidanceFullScreenDialog();
            offer.destination = route;
            offer.origin = pathToAvoid;
            offer.report = report;
            // the current route's duration is what is left of it while navigating
            offer.extraTravelTime = (int) Math.max(0, TimeUnit.SECONDS.toMinutes(route.getDurationInSeconds() - currentRoute.getDurationInSeconds()));
            offer.show(((FragmentActivity) screen).getSupportFragmentManager(), "avoidance");
        });
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        // a recalculated route comes through onRouteCalculated; this answers only that none was found
    }
}
