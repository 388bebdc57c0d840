package nl.talririx.controllers.fragments.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.vtrafic.app.R;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.LocationBusHub;
import app.route2.RouteServiceImpl;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Route choice as the route screen opens it for a destination: the routes from the last location
 * come from the directions stand-in (stubs/servers/route.py, 127.0.0.1:18008), one page and one
 * line on the map each, and the start button starts the selected one and returns to the main screen,
 * whose map draws it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSelectFragmentTest {

    @After
    public void forgetTheLocationAndTheRoute() {
        LocationHistory.lastLocation = null;
        RouteServiceImpl.getInstance(RuntimeEnvironment.getApplication()).onStop();
    }

    /** Opens route choice from Amsterdam to Utrecht Centraal and waits until the routes are shown. */
    private static RouteActivity routesToUtrecht() throws InterruptedException {
        Location here = new Location("gps");
        here.setLatitude(52.3791);
        here.setLongitude(4.9003);
        LocationHistory.lastLocation = here;
        // the started navigation takes the fix the real-time bus replays: this test's own, not one an earlier
        // test left there (a fix at Utrecht Centraal would end this route as soon as it starts)
        LocationBusHub.getBusRealTime().emit(here);
        Destination destination = new Destination();
        destination.setLocationName("Utrecht Centraal");
        destination.setDestinationLatitude(52.0894);
        destination.setDestinationLongitude(5.1101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class).putExtra("mDestination", destination);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.findViewById(R.id.startRouteButton).isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void routesToTheDestinationAreShownAndTheSelectedOneStarts() throws Exception {
        RouteActivity activity = routesToUtrecht();
        ViewPager pager = activity.findViewById(R.id.routeViewPager);
        assertTrue(pager.getAdapter().getCount() > 0);
        activity.findViewById(R.id.startRouteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyRouteIsALineOnTheMapAndTheStartedOneIsTheMainMapsLine() throws Exception {
        RouteActivity activity = routesToUtrecht();
        RouteSelectFragment choice = (RouteSelectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        List<DirectionsRoute> lines = choice.mapController.navigationMapRoute.getRoutes();
        assertEquals(2, lines.size());
        assertSame(choice.calculatedRoutes.get(0).route.getNativeRoute(), lines.get(0));

        ((ViewPager) activity.findViewById(R.id.routeViewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Object swipedTo = choice.calculatedRoutes.get(1).route.getNativeRoute();
        assertSame(swipedTo, choice.mapController.navigationMapRoute.getRoutes().get(0));

        activity.findViewById(R.id.startRouteButton).performClick();
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        MapboxMapFragment map = (MapboxMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.mainMapFragmentContainer);
        assertEquals(Collections.singletonList(swipedTo), map.mapController.navigationMapRoute.getRoutes());
    }
}
