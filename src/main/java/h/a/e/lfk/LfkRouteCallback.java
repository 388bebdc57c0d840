package h.a.e.lfk;

import android.content.Context;

import app.utils.AppUtils;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Passes the alternative route calculated for the LFK tunnel, or null when none is found, to the callback.
 */
public final class LfkRouteCallback implements RouteCalculationCallback {
    public final Context context;
    public final Function1 callback;

    @Override
    public void onRoutesCalculated(CalculateRouteResponse routeCalculationResponse, List<RouteAnalyzer> routes, CalculateRouteRequest calculateRouteRequest) {

        // Picks the first route that does not go through the Kennedy tunnel. It is null when
        // routes is null or empty, or when every route is rejected.
        Object routeWithTunnel;
        if (routes != null) {
            Iterator<RouteAnalyzer> iterator = routes.iterator();

            while (true) {
                Object element;
                if (iterator.hasNext()) {
                    element = iterator.next();
                    if (LfkVoucherManager.goesThroughKennedyTunnel((RouteAnalyzer) element)) {
                        continue;
                    }
                } else {
                    element = null;
                }

                routeWithTunnel = element;
                break;
            }
        } else {
            routeWithTunnel = null;
        }

        RouteAnalyzer fmRoute;
        fmRoute = (RouteAnalyzer) routeWithTunnel;

        if (fmRoute != null) {
            // The logged polyline comes from fmRoute.
            LfkVoucherManager.INSTANCE.logLfkInfo(this.context, "[LFK] Alternative route through the LFK tunnel calculated with eta: " + fmRoute.formatArrivalTime() + " and polyline: " + fmRoute.route.getGpsPath());
            // The callback is invoked exactly once per result, with the route or with null.
            this.callback.invoke(fmRoute);
        } else {
            // The flag in this message is true when routes existed but none qualified.
            LfkVoucherManager.INSTANCE.logLfkInfo(this.context, "[LFK] No alternative routes found through the LFK tunnel (or going through Kennedy tunnel: " + AppUtils.companion.isNonEmptyCollection((Collection) routes) + ')');
            this.callback.invoke(null);
        }
    }

    /**
     * A single-route result is ignored, so only onRoutesCalculated reaches the callback.
     */
    @Override
    public void onRouteCalculated(CalculateRouteResponse routeCalculationResponse, RouteAnalyzer route, CalculateRouteRequest calculateRouteRequest) {
    }

    public LfkRouteCallback(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }
}
