package app.route2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Test helper of the route tests: the routes (from Amsterdam to Utrecht Centraal, or between two points) that the route
 * service calculates with the directions stand-in (stubs/servers/route.py, 127.0.0.1:18008).
 */
public final class RouteStandIn {

    /** Calculates the routes, running the main looper until they come back (10 s at most). */
    public static List<RouteAnalyzer> routesToUtrecht(Context context) throws InterruptedException {
        return routes(context, 52.3791, 4.9003, 52.0894, 5.1101, "Utrecht Centraal");
    }

    /** Calculates the routes between the two points, as above. */
    public static List<RouteAnalyzer> routes(Context context, double fromLatitude, double fromLongitude,
            double toLatitude, double toLongitude, String name) throws InterruptedException {
        AtomicReference<CalculateRouteResponse> response = new AtomicReference<>();
        AtomicReference<List<RouteAnalyzer>> routes = new AtomicReference<>();
        RouteServiceImpl.Companion.getInstance(context).calculateRoutes(
                new CalculateRouteRequest(fromLatitude, fromLongitude, toLatitude, toLongitude, "", name, null, null, 192, null),
                new RouteCalculationCallback() {
                    @Override
                    public void onRouteCalculated(CalculateRouteResponse r, RouteAnalyzer route, CalculateRouteRequest request) {
                    }

                    @Override
                    public void onRoutesCalculated(CalculateRouteResponse r, List<RouteAnalyzer> list, CalculateRouteRequest request) {
                        routes.set(list);
                        response.set(r);
                    }
                });
        for (long end = System.currentTimeMillis() + 10000; response.get() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(CalculateRouteResponse.SUCCESS, response.get());
        return routes.get();
    }
}
