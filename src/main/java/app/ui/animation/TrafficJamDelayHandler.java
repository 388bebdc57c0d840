/*
 * Computes the traffic delay on a route and reports it with a matching color. It collects the
 * traffic jams of every country the route crosses and keeps those that share at least one geohash
 * with the route's coarse geohashes. It sums their delays on the route and compares that sum with
 * the route's duration to pick one of three delay colors. It runs as an Anko async block whose
 * receiver is only null-checked, and it ends by calling callback with the delay in seconds and the
 * color.
 */
package app.ui.animation;

import android.content.Context;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.data.manager.ReportDataManagerImpl;
import app.navigation.routeparts.RouteAnalyzer;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback responsible for [TrafficJam] processing
 *
 * @see RouteAnalyzer
 */
public final class TrafficJamDelayHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<RouteAnalyzer>, Unit> {
    public final RouteAnalyzer route;
    public final Context context;
    public final Function2 callback;

    public TrafficJamDelayHandler(RouteAnalyzer route, Context context, Function2 callback) {
        super(1);
        this.route = route;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<RouteAnalyzer> ankoContext) {
        if (ankoContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Add [TrafficJam]s for all country ids of the route
        ArrayList<TrafficJam> trafficJams = new ArrayList<>();
        for (int countryId : route.countryIds) {
            trafficJams.addAll(ReportDataManagerImpl.getInstance_(context).getTrafficJams(countryId));
        }

        // Filter list to retain only [TrafficJam]s on route
        RouteAnalyzer route = this.route;
        if (route == null) {
            Intrinsics.checkNotNullParameter(null, "$this$getTrafficJamDelayOnRoute");
            throw null;
        }
        ArrayList<TrafficJam> trafficJamsOnRoute = new ArrayList<>();
        for (TrafficJam element : trafficJams) {
            boolean onRoute = false;
            for (GeoHash geoHash : element.getGeoHashes()) {
                // One shared geohash is enough to count the jam as on the route.
                if (route.coarseGeoHashes.contains(geoHash)) {
                    onRoute = true;
                    break;
                }
            }
            if (onRoute) {
                trafficJamsOnRoute.add(element);
            }
        }
        trafficJams = trafficJamsOnRoute;
        // Traffic delay of whole route
        int totalTrafficJamsDelayInSeconds = 0;
        // Process list of traffic jams
        for (TrafficJam trafficJam : trafficJams) {
            Integer delay = trafficJam.getActualDelayOnRoute(route);
            // A jam whose delay on the route is null adds nothing to the total.
            totalTrafficJamsDelayInSeconds += delay != null ? delay : 0;
        }

        // Calculate color of traffic jam based on delay
        float percentage = (float) (totalTrafficJamsDelayInSeconds) / route.getDurationInSeconds() * 100;

        // The thresholds are inclusive: up to 5 is normal, above 5 up to 25 is small, and above 25
        // is large. A zero route duration yields NaN or infinity, which falls to large.
        int colorId = percentage <= 5 ? androidx.core.content.ContextCompat.getColor(context, R.color.delay_normal) :
                      percentage <= 25 ? androidx.core.content.ContextCompat.getColor(context, R.color.delay_small) :
                      androidx.core.content.ContextCompat.getColor(context, R.color.delay_large);

        // Pass traffic jam information to the callback
        callback.invoke(totalTrafficJamsDelayInSeconds, colorId);
        return Unit.INSTANCE;
    }
}
