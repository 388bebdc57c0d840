package nl.talririx.controllers.fragments.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.LocationHistory;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Route choice as the route screen opens it for a destination: the routes from the last location
 * come from the directions stand-in (stubs/servers/route.py, 127.0.0.1:18008), one page each, and
 * the start button starts the selected one and returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSelectFragmentTest {

    @Test
    public void routesToTheDestinationAreShownAndTheSelectedOneStarts() throws Exception {
        Location here = new Location("gps");
        here.setLatitude(52.3791);
        here.setLongitude(4.9003);
        LocationHistory.lastLocation = here;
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
        ViewPager pager = activity.findViewById(R.id.routeViewPager);
        assertTrue(pager.getAdapter().getCount() > 0);

        activity.findViewById(R.id.startRouteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        LocationHistory.lastLocation = null;
    }
}
