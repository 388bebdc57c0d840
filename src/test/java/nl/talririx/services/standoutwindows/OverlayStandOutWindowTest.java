package nl.talririx.services.standoutwindows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.alerts.AppPreferences;
import app.alerts.OverlayController;
import app.location.LocationBusHub;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;

/** The floating overlay window, as the app starts it when the user switched it on. */
@RunWith(RobolectricTestRunner.class)
public class OverlayStandOutWindowTest {

    /** Switched on and allowed to draw over apps, the overlay opens and shows the speed while driving. */
    @Test
    public void theOverlayOpensAndShowsTheSpeed() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setBoolean(app, AppPreferences.showOverlay, true);
        ShadowSettings.setCanDrawOverlays(true);

        OverlayController.startOverlayIfEnabled(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(OverlayStandOutWindow.class.getName(), started.getComponent().getClassName());

        OverlayStandOutWindow window = Robolectric.buildService(OverlayStandOutWindow.class, started)
                .create().startCommand(0, 1).get();
        assertTrue(OverlayStandOutWindow.isRunning);

        DriveStateBus.getBusDriveStateChanged().subject.onNext(DriveState.DRIVING);
        Location location = new Location("gps");
        location.setLatitude(52.09);
        location.setLongitude(5.12);
        location.setSpeed(25f);
        LocationBusHub.getBusRealTime().subject.onNext(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90", window.currentSpeedTextView.getText().toString());

        OverlayController.INSTANCE.stopOverlay(window);
        window.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertTrue(!OverlayStandOutWindow.isRunning);
    }
}
