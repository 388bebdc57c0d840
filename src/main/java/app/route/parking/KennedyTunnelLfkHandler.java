/*
 * Runs as an async block for the route-selection fragment and decides whether a voucher-based
 * alternative route through the Kennedy tunnel applies. It picks the first calculated route that
 * takes at most two hours and whose GPS path passes tunnelCenter. From the bearing of the path
 * segment at that point it derives a north or south direction, then asks the voucher backend which
 * vouchers exist for it. With a voucher left, it requests a new route via fixed waypoints and
 * hands the result to AlternativeRouteHandler; otherwise it marks the fragment's voucher check
 * ready at once.
 */
package app.route.parking;

import android.content.Context;

import app.util.logging.LogHelper;
import app.config.AppConfig;
import app.utils.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation.directions.NavigationController;
import app.alert.PreferenceKeys;
import h.a.e.lfk.LfkRouteCallback;
import h.a.e.lfk.LfkVoucherListType;
import h.a.e.lfk.LfkVoucherManager;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.models.data.lfk.LFKAvailableVoucherResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class KennedyTunnelLfkHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AnkoAsyncContext<RouteSelectFragment>, kotlin.Unit> {

    public final RouteSelectFragment fragment;
    public final List<RouteAnalyzer> routes;
    public final Context context;
    /**
     * Reused for the alternative route calculation; its waypoints are overwritten in place before
     * that second calculation.
     */
    public final CalculateRouteRequest routeRequest;


    public KennedyTunnelLfkHandler(RouteSelectFragment fragment, List<RouteAnalyzer> routes, Context context, CalculateRouteRequest routeRequest) {
        super(1);
        this.fragment = fragment;
        this.routes = routes;
        this.context = context;
        this.routeRequest = routeRequest;
    }

    @Override
    public kotlin.Unit invoke(AnkoAsyncContext<RouteSelectFragment> $this$async) {

        // Both stay null unless some route qualifies, which sends control to the not-applicable
        // branch at the end.
        Float bearingToLFKTunnelCandidate = null;
        RouteAnalyzer tunnelRouteCandidate = null;
        for (RouteAnalyzer routeCandidate : routes) {
            /* requirement: less than 2h drive time */
            if (routeCandidate.getDurationInSeconds() <= 2 * 60 * 60) {
                // Recreated for each candidate route; it is the fixed point every path segment is
                // tested against.
                LatLng tunnelCenter = new LatLng(51.206103, 4.370865);
                LatLng lastPoint = null;
                Float lastBearing = null;
                /* requirement: must drive through the Kennedy tunnel */
                for (LatLng pathPoint : routeCandidate.getGpsPath()) {
                    if (lastPoint != null) {
                        // Each pair of consecutive path points is tested as a two-point segment,
                        // geodesically and with a 30 metre tolerance, and the first matching
                        // segment's bearing is kept.
                        List<LatLng> pathSnippet = kotlin.collections.CollectionsKt.listOf(new LatLng[]{lastPoint, pathPoint});
                        if (com.google.maps.android.PolyUtil.isLocationOnPath(tunnelCenter, pathSnippet, true, 30)) {
                            lastBearing = AppUtils.trueBearingToLatLng(lastPoint, pathPoint);
                            break;
                        }
                    }
                    // Updated after the test so the next iteration pairs the previous point with
                    // the current one; a path with fewer than two points never forms a segment and
                    // so never matches.
                    lastPoint = pathPoint;
                }

                // The outer loop also stops at the first matching route, so later routes are not
                // examined even if they pass the tunnel too.
                if (lastBearing != null) {
                    tunnelRouteCandidate = routeCandidate;
                    bearingToLFKTunnelCandidate = lastBearing;
                    break;
                }
            }
        }

        RouteAnalyzer route = tunnelRouteCandidate;
        Float bearingToLFKTunnel = bearingToLFKTunnelCandidate;


        if(route != null && bearingToLFKTunnel != null) {

            LfkVoucherManager manager = LfkVoucherManager.INSTANCE;
            double bearing = bearingToLFKTunnel;
            // Only bearings from 270 to 360 inclusive give south; for example, 300 gives south
            // while 90 or 180 give north.
            String direction = (bearing >= 270 && bearing <= 360) ? "south" : "north";

            if (PreferenceKeys.extraLfkVouchers.isEnabled(context)) {
                LogHelper.LFK_LOGGER.info("[LFK] Route through the Kennedy tunnel calculated with eta: " +
                        route.formatArrivalTime() + " in LFK direction: " + direction + " (" + bearingToLFKTunnel + ") and polyline: " + route.route.getGpsPath());
            }

            // ask the backend which vouchers are available for the tunnel direction
            Type type = new LfkVoucherListType().getType();
            HashMap<String, String> params = new HashMap<>();
            params.put("direction", direction);
            // The voucher list is returned directly; a null result is handled below the same way
            // as an empty list.
            ArrayList<LFKAvailableVoucherResponse> userVouchersDTO = (ArrayList<LFKAvailableVoucherResponse>) LfkVoucherManager.callLFKVoucherAPI(manager, context, "checkvouchers", new org.json.JSONObject(params), null, type, 8);
            manager.logLfkInfo(context, "[LFK] Response for check available voucher call: " + userVouchersDTO);
            // Only the first entry is used, and any further entries in the response are ignored.
            LFKAvailableVoucherResponse userVoucherDTO = userVouchersDTO != null ? (LFKAvailableVoucherResponse) CollectionsKt.firstOrNull(userVouchersDTO) : null;


            // A voucher entry with an amount of zero or less is treated the same as having no
            // voucher.
            if (userVoucherDTO != null && userVoucherDTO.getAmount() > 0) {
                // Waypoints follow the direction reported by the voucher, not the direction
                // computed from the bearing; any value other than north selects the south
                // via-locations.
                boolean north = Intrinsics.areEqual(userVoucherDTO.getDirection(), "north");
                AlternativeRouteHandler alternativeRouteHandler = new AlternativeRouteHandler(this, route, userVoucherDTO);
                manager.logLfkInfo(context, "[LFK] Calculating an alternative route through LFK tunnel with routeRequest: " + routeRequest);
                NavigationController routeProvider = AppConfig.getRouteManager(context);
                routeRequest.setWaypoints(north ? (List) LfkVoucherManager.northViaLocations.getValue() : (List) LfkVoucherManager.southViaLocations.getValue());
                // This branch does not set the ready flag itself; AlternativeRouteHandler sets it
                // when it is invoked with the calculated route.
                AppUtils.calculateRoute$default(routeProvider, routeRequest, new LfkRouteCallback(context, alternativeRouteHandler), false, false, 12, null);
            } else {
                if (PreferenceKeys.extraLfkVouchers.isEnabled(context)) {
                    LogHelper.LFK_LOGGER.info("[LFK] No vouchers available");
                }
                RouteSelectFragment.setLFKVoucherCheckReady(fragment, true);
            }

            // The analytics event is sent whenever a voucher entry came back, including one with
            // an amount of zero.
            if (userVoucherDTO != null) {
                AppUtils.logFlurryEventWithParams("lfk - vouchers available", new StringParam[]{new StringParam("amount", String.valueOf(userVoucherDTO.getAmount()))});
            }
        } else {
            if (PreferenceKeys.extraLfkVouchers.isEnabled(context)) {
                LogHelper.LFK_LOGGER.info("[LFK] No route found through Kennedy tunnel, usecase not applicable");
            }
            RouteSelectFragment.setLFKVoucherCheckReady(fragment, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
