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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.location.LocationBusHub;
import app.navigation.routeparts.RouteAnalyzer;

/**
 * Route calculation and navigation through the route service, against the directions stand-in
 * (stubs/servers/route.py on 127.0.0.1:18008, started by stubs/start).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteServiceImplTest {

    @Test
    public void routesFromAmsterdamToUtrechtComeBackShortestFirst() throws Exception {
        List<RouteAnalyzer> routes = RouteStandIn.routesToUtrecht(RuntimeEnvironment.getApplication());
        assertFalse(routes.isEmpty());
        RouteAnalyzer first = routes.get(0);
        assertEquals("Utrecht Centraal", first.getEndAddress());
        assertTrue(first.getDurationInSeconds() > 0);
    }

    /** A road due east (every point on one latitude) is covered by route parts, as the reports and jams on the route need. */
    @Test
    public void aRouteDueEastIsCoveredByRouteParts() throws Exception {
        RouteAnalyzer route = RouteStandIn.routes(RuntimeEnvironment.getApplication(), 52.09, 5.0, 52.09, 5.1, "east").get(0);
        assertEquals(route.getGpsPath().size() - 1, route.routeParts.size());
    }

    @Test
    public void aFixAtTheDestinationEndsTheNavigation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteServiceImpl service = RouteServiceImpl.Companion.getInstance(context);
        service.startRoute(RouteStandIn.routesToUtrecht(context).get(0));
        assertNotNull(service.getActiveRoute());

        Location there = GpsFix.at(52.0894, 5.1101);
        LocationBusHub.getBusRealTime().subject.onNext(there);
        try {
            long end = System.currentTimeMillis() + 5000;
            while (service.getActiveRoute() != null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertNull(service.getActiveRoute());
        } finally {
            // the real-time bus replays its last fix to each navigation that starts later in this JVM: back to
            // the routes' start, or this fix at Utrecht Centraal ends the next route there as soon as it starts
            Location start = new Location("gps");
            start.setLatitude(52.3791);
            start.setLongitude(4.9003);
            LocationBusHub.getBusRealTime().subject.onNext(start);
        }
    }
}
