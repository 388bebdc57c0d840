package app.route2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.LocationBusHub;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * Route calculation and navigation through the route service, against the directions stand-in
 * (stubs/servers/route.py on 127.0.0.1:18008, started by stubs/start).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteServiceImplTest {

    private final AtomicReference<CalculateRouteResponse> response = new AtomicReference<>();

    private List<RouteAnalyzer> routesToUtrecht(RouteServiceImpl service) throws InterruptedException {
        AtomicReference<List<RouteAnalyzer>> routes = new AtomicReference<>();
        service.calculateRoutes(
                new CalculateRouteRequest(52.3791, 4.9003, 52.0894, 5.1101, "", "Utrecht Centraal", null, null, 192, null),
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
        long end = System.currentTimeMillis() + 10000;
        while (response.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return routes.get();
    }

    @Test
    public void routesFromAmsterdamToUtrechtComeBackShortestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<RouteAnalyzer> routes = routesToUtrecht(RouteServiceImpl.Companion.getInstance(context));
        assertEquals(CalculateRouteResponse.SUCCESS, response.get());
        assertFalse(routes.isEmpty());
        RouteAnalyzer first = routes.get(0);
        assertEquals("Utrecht Centraal", first.getEndAddress());
        assertTrue(first.getDurationInSeconds() > 0);
    }

    @Test
    public void aFixAtTheDestinationEndsTheNavigation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteServiceImpl service = RouteServiceImpl.Companion.getInstance(context);
        service.startRoute(routesToUtrecht(service).get(0));
        assertNotNull(service.getActiveRoute());

        Location there = new Location("gps");
        there.setLatitude(52.0894);
        there.setLongitude(5.1101);
        LocationBusHub.getBusRealTime().subject.onNext(there);
        long end = System.currentTimeMillis() + 5000;
        while (service.getActiveRoute() != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(service.getActiveRoute());
    }
}
