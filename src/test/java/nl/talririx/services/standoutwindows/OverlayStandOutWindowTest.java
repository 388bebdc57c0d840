package nl.talririx.services.standoutwindows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.alerts.AppPreferences;
import app.alerts.OverlayController;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.state.LocationHistory;
import ch.hsr.geohash.GeoHash;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;

/** The floating overlay window, as the app starts it when the user switched it on. */
@RunWith(RobolectricTestRunner.class)
public class OverlayStandOutWindowTest {

    @After
    public void notDriving() {
        // the drive-state bus replays its last value to later subscribers (the map's message pins hide while driving)
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.UNKNOWN);
    }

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
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(25f);
        LocationBusHub.getBusRealTime().subject.onNext(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90", window.currentSpeedTextView.getText().toString());

        OverlayController.INSTANCE.stopOverlay(window);
        window.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertTrue(!OverlayStandOutWindow.isRunning);
    }

    /**
     * Every 250 m the overlay looks up the cached reports around the user and keeps those to alert
     * for: an incident ahead is kept once the user keeps coming closer to it.
     */
    @Test
    public void anIncidentAheadIsKeptOnceTheUserComesCloser() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setBoolean(app, AppPreferences.showOverlay, true);
        ShadowSettings.setCanDrawOverlays(true);
        OverlayController.startOverlayIfEnabled(app);
        OverlayStandOutWindow window = Robolectric.buildService(OverlayStandOutWindow.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        Incident incident = new Incident();
        incident.setId("overlay-incident-" + System.nanoTime());
        incident.setRoad("N201");
        incident.setLocation(52.10, 5.12);
        incident.setGeoHash(GeoHash.withCharacterPrecision(52.10, 5.12, 9));
        Map<Integer, List<Incident>> incidents = new HashMap<>();
        incidents.put(0, Collections.singletonList(incident));
        BaseReportDataBus.getIncidentsCache().emit(incidents);
        Location before = LocationHistory.lastLocation;
        try {
            // from about 1.1 km south of it, 55 m closer at each step, heading north
            for (double latitude = 52.090; !window.reportsToShowAhead.contains(incident) && latitude < 52.0955; latitude += 0.0005) {
                Location location = GpsFix.at(latitude, 5.12);
                location.setBearing(0f);
                LocationHistory.lastLocation = location;
                LocationBusHub.getBus250M().subject.onNext(location);
                for (int i = 0; i < 10 && !window.reportsToShowAhead.contains(incident); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
            }
            assertTrue("the incident ahead is not kept", window.reportsToShowAhead.contains(incident));
        } finally {
            LocationHistory.lastLocation = before;
            BaseReportDataBus.getIncidentsCache().emit(new HashMap<>());
            OverlayController.INSTANCE.stopOverlay(window);
            window.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        }
    }
}
