/*
 * Supplies parking advice for a route, cached per route on the fragment. A cache hit goes straight
 * to RouteSelectFragment.onParkingTripAdviceResponse. On a miss, it logs, builds a request from
 * the route's GPS path and the vehicle info, and sends it through CitsManager.
 * ParkingAdviceResponseHandler then stores the reply in the cache and forwards it the same way.
 */
package app.route.parking;

import android.content.Context;

import landeto.cits.sdk.core.model.request.VehicleInfo;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import com.google.android.gms.maps.model.LatLng;

import app.alerts.CitsHelper;
import app.cits2.CitsManager;
import app.navigation.routeparts.RouteAnalyzer;
import app.util.logging.LogHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class ParkingAdviceRequester extends Lambda implements Function2 {
    public final RouteSelectFragment fragment;
    public final RouteAnalyzer route;

    public ParkingAdviceRequester(RouteSelectFragment fragment, RouteAnalyzer route) {
        super(2);
        this.fragment = fragment;
        this.route = route;
    }

    public final void invoke(final Context context, final RouteAnalyzer route) {
        // The cache is keyed by the route captured at construction, whereas the GPS path below
        // comes from the route argument.
        ParkingsTripAdviceResponse response = fragment.parkingsTripAdviceCache.get(this.route);
        if (response != null) {
            RouteSelectFragment.onParkingTripAdviceResponse(this.fragment, context, response);
        } else {
            LogHelper.logParkingGuidance(context, "Requesting parking advice");
            CitsManager manager = CitsManager.Companion.getInstance(context);

            List<LatLng> latLngs = route.getGpsPath();
            // Vehicle info is built from the current vehicle profile.
            VehicleInfo vehicleInfo = CitsHelper.buildVehicleInfo(context);
            // The reply arrives through ParkingAdviceResponseHandler, which fills the cache, so a
            // later call for this route skips the request.
            manager.getParkingsTripAdvice(latLngs, vehicleInfo, new ParkingAdviceResponseHandler(this, context));
        }
    }

    @Override
    public Object invoke(Object context, Object route) {
        this.invoke((Context)context, (RouteAnalyzer)route);
        return Unit.INSTANCE;
    }
}
