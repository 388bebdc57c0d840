package nl.talririx.services.autostart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;

import app.alerts.PreferenceKeys;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.launcher.LauncherActivity;

/**
 * Motion auto start as the boot receiver starts it: once activity recognition reports driving, the
 * service listens to GPS, and a fix at driving speed opens the app's launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartDetectionServiceTest {

    @Test
    public void drivingAtSpeedStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceKeys.motionAutoStart.putBoolean(app, true);
        int historyLimit = LocationHistory.historyLimit;
        ServiceController<AutoStartDetectionService> controller = Robolectric.buildService(AutoStartDetectionService.class).create().startCommand(0, 1);
        AutoStartDetectionService service = controller.get();
        try {
            service.checkIfAppShouldBeStartedByMovement(Collections.singletonList(new DetectedActivity(DetectedActivity.IN_VEHICLE, 90)));
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(2f, 52.09));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("started below driving speed", shadowOf(app).getNextStartedActivity());
            // the listener takes a fix at most once a second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(14f, 52.10));
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull("driving did not start the app", started);
            assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            controller.destroy();
            LocationHistory.historyLimit = historyLimit;
        }
    }

    private static Location fix(float speedMs, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(5.12);
        location.setSpeed(speedMs);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
