package nl.talririx.controllers.activities.route;

import static app.location.GpsFix.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The walk from a parking to the destination, as the parking's dialog opens it: both places are
 * framed and the walking route from the directions stand-in (stubs/servers/route.py,
 * 127.0.0.1:18008) is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkingRouteActivityTest {

    @Test
    public void theWalkFromTheParkingIsFramedAndDrawn() throws Exception {
        WalkingRouteActivity activity = Robolectric.buildActivity(WalkingRouteActivity.class,
                WalkingRouteActivity.intent(RuntimeEnvironment.getApplication(), at(52.0894, 5.1101), at(52.0907, 5.1214))).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while ((activity.presenter.navigationMapRoute == null || activity.presenter.navigationMapRoute.getRoutes().isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, activity.presenter.navigationMapRoute.getRoutes().size());
        double latitude = activity.presenter.mapboxMap.getCameraPosition().target.getLatitude();
        assertTrue(latitude > 52.0894 && latitude < 52.0907);
    }
}
