package nl.talririx.services.autostart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.awareness.SnapshotClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.DetectedActivity;
import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import app.alerts.PreferenceKeys;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Motion auto start as the user switches it on (settings -> auto start -> motion): the detection
 * service starts, and once activity recognition (the Awareness stand-in) reports driving, it
 * listens to GPS, and a fix at driving speed opens the app's launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AutoStartDetectionServiceTest.PlayServicesPhone.class, instrumentedPackages = "com.google.android.gms.common")
public class AutoStartDetectionServiceTest {

    /** A phone with Google Play services (the motion page offers motion auto start only there). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPhone {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void switchedOnInTheSettingsDrivingAtSpeedStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION);
        PreferenceKeys.motionAutoStart.putBoolean(app, false);
        int historyLimit = LocationHistory.historyLimit;

        SettingsActivity settings = SettingsPath.open(R.id.homeAutostart, R.id.autoStartMotion);
        SettingsNormalLayout toggle = settings.findViewById(R.id.toggleAutoStart);
        SettingsPath.tap(toggle);
        assertTrue(PreferenceKeys.motionAutoStart.getBoolean(app));
        assertTrue(toggle.toggleSwitch.isChecked());
        Intent detection = shadowOf(app).getNextStartedService();
        assertNotNull("switching motion auto start on started no detection", detection);

        ServiceController<AutoStartDetectionService> controller = Robolectric.buildService(AutoStartDetectionService.class, detection)
                .create().startCommand(0, 1);
        try {
            SnapshotClient.setDetectedActivity(new DetectedActivity(DetectedActivity.IN_VEHICLE, 90));
            // the first check runs two minutes after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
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
            SnapshotClient.setDetectedActivity(null);
            controller.destroy();
            PreferenceKeys.motionAutoStart.putBoolean(app, false);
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
