package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.alert.PreferenceKeys;
import app.location.GpsFix;
import app.location.LocationBusHub;

/**
 * Driving statistics, as the background service manager builds and starts the service: a fast fix
 * on the real-time bus becomes the highest speed, and fixes on the 25 m bus add the distance and
 * the time driven.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStatisticsServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private UserStatisticsService service;

    @After
    public void stop() {
        if (service != null) {
            service.stop();
        }
        // later subscribers get the bus's last fix: leave a standstill, not 180 km/h
        LocationBusHub.getBusRealTime().emit(fix(52.09, 0f, 0L));
    }

    private static Location fix(double latitude, float metersPerSecond, long time) {
        Location location = GpsFix.at(latitude, 5.12);
        location.setSpeed(metersPerSecond);
        location.setAccuracy(5f);
        location.setTime(time);
        return location;
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // the real-time bus hands its fixes over on the main thread
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void fixesRaiseTheHighestSpeedAndAddTheDistanceAndTimeDriven() throws Exception {
        // the real-time bus hands its last reading to new subscribers: an earlier test may have left a fast one
        LocationBusHub.getBusRealTime().emit(fix(52.09, 0f, 0L));
        service = new UserStatisticsService(context);
        service.start();

        // 50 m/s is 180 km/h
        LocationBusHub.getBusRealTime().emit(fix(52.09, 50f, 0L));
        waitFor("the highest speed was not stored", () -> PreferenceKeys.fmProHighestSpeed.getInt(context) == 180);

        Location first = fix(52.09, 20f, 1_000_000L);
        LocationBusHub.getBus25M().emit(first);
        waitFor("the first 25 m fix was not taken", () -> service.previousLocation == first);
        float metersBefore = PreferenceKeys.userKilometersDriven.getFloatOrDefault(context, null);
        long millisBefore = PreferenceKeys.journeyMillisecondsTraveled.getLong(context);

        // 0.01 degree north is about 1113 m, driven in a minute
        Location second = fix(52.10, 20f, 1_060_000L);
        LocationBusHub.getBus25M().emit(second);
        waitFor("the second 25 m fix was not taken", () -> service.previousLocation == second);
        assertEquals(first.distanceTo(second), PreferenceKeys.userKilometersDriven.getFloatOrDefault(context, null) - metersBefore, 1f);
        assertEquals(60_000L, PreferenceKeys.journeyMillisecondsTraveled.getLong(context) - millisBefore);
    }
}
