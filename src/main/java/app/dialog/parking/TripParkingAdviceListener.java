/*
 * Route callback for the on-trip parking dialog that acts only on multi-route results. On success
 * it starts navigation on the first route through the route service singleton, which it resolves
 * with the dialog's context. It then stores the accepted advice in NavigationState and logs the
 * parking ID. The single-route callback is intentionally empty.
 */
package app.dialog.parking;

import android.content.Context;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import java.util.List;

import app.util.logging.LogHelper;
import app.licenseplate.NavigationState;
import app.route.callbacks.RouteCalculationCallback;
import app.utils.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.singleton.SingletonHolder;
import app.route2.RouteServiceImpl;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripParkingAdviceListener implements RouteCalculationCallback {
    public final ParkingGuidanceTripDialog fragment;
    public final ParkingsTripAdvice tripAdvice;

    public TripParkingAdviceListener(ParkingGuidanceTripDialog fragment, ParkingsTripAdvice tripAdvice) {
        this.fragment = fragment;
        this.tripAdvice = tripAdvice;
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request) {
        // Don't care about this one ..
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        // Anything other than SUCCESS with a non-empty list is ignored, so a failed calculation
        // starts nothing and leaves the stored advice unchanged.
        if (!(response == CalculateRouteResponse.SUCCESS && AppUtils.INSTANCE.isNonEmptyCollection(routes) && routes != null)) {
            return;
        }
        // Only the first of several alternatives is used; the others are dropped.
        RouteAnalyzer routeAnalyzer = CollectionsKt.firstOrNull(routes);
        if (routeAnalyzer == null) {
            return;
        }

        SingletonHolder routeServiceHolder = RouteServiceImpl.Companion;
        Context routeContext = fragment.getContext();
        // Throws if the dialog returns a null context, before any route is started.
        Intrinsics.checkExpressionValueIsNotNull(routeContext, "context");

        ((RouteServiceImpl) routeServiceHolder.getInstance(routeContext)).startRoute(routeAnalyzer);
        // Remember the advice the user has just started
        NavigationState.parkingTripAdvice = this.tripAdvice;

        // Context is read again for logging, after the route and the advice have been set.
        Context context = fragment.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        LogHelper.logParkingGuidance(context, "User started new parking advice " + this.tripAdvice.getParking().getParkingID() + " via on-trip UI");
    }
}
