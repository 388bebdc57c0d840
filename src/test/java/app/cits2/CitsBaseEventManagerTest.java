package app.cits2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import landeto.cits.sdk.core.model.data.CITSConfiguration;
import landeto.cits.sdk.core.model.data.CITSRegistration;
import landeto.cits.sdk.core.model.enums.CITSBaseURL;
import landeto.cits.sdk.core.model.request.ClientInfo;
import landeto.cits.sdk.core.model.request.DeviceInfo;
import landeto.cits.sdk.core.model.request.PriorityInfo;
import landeto.cits.sdk.core.model.request.VehicleInfo;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.service.CITSService;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import app.net.StandInServers;

/**
 * Road events of the C-ITS server (stubs/servers/cits.py, started by stubs/start) become alert
 * reports through the app's event manager, as the C-ITS service wires it: a road-works event is
 * added as a road-works incident and confirmed, and its deletion takes the report away again.
 */
@RunWith(RobolectricTestRunner.class)
public class CitsBaseEventManagerTest {
    private CITSService service;

    @After
    public void stop() {
        if (service != null) service.stop(false);
    }

    @Test
    public void roadEventsBecomeReportsAndGoAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<BaseReport> added = new CopyOnWriteArrayList<>();
        List<BaseReport> deleted = new CopyOnWriteArrayList<>();
        List<BaseEvent> confirmed = new CopyOnWriteArrayList<>();
        CitsBaseEventManager manager = new CitsBaseEventManager(context) {
            @Override public boolean isAllowedToAddEvent(String eventId) { return true; }
            @Override public boolean isVMSEnabled() { return true; }
            @Override public void onAddedReport(BaseReport report) { added.add(report); }
            @Override public void onDeletedReport(BaseReport report) { deleted.add(report); }
            @Override public void onConfirmEvent(BaseEvent event) { confirmed.add(event); }
            @Override public boolean isSpeedAdviceEnabled() { return false; }
            @Override public boolean isSpeedAdviceVRIEnabled() { return false; }
            @Override public boolean isImpactAttenuatorEnabled() { return false; }
            @Override public boolean isBridgeClosedEnabled() { return false; }
            @Override public boolean isVRIEnabled() { return true; }
        };
        service = new CITSService(context);
        service.getEventManager().setEventListener(manager);
        String eventId = "rw-" + System.nanoTime();
        service.start(new CITSConfiguration(CITSBaseURL.LOCAL_STAND_IN), new CITSRegistration(
                new VehicleInfo("Car", "", 1500.0, 1.8, 4.5, 1.5), null,
                new DeviceInfo("Android 35", "Robolectric"), new ClientInfo("test-client", "1.0", 0L),
                new PriorityInfo(false, "", false), "session-" + eventId, "user-1", false));
        assertTrue("registered", waitFor(() -> get("/registrations").contains("session-" + eventId)));

        post("session-" + eventId, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"" + eventId + "\",\"version\":1,"
                + "\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}}}");
        assertTrue("report added", waitFor(() -> !added.isEmpty()));
        Incident incident = (Incident) added.get(0);
        assertEquals(IncidentType.ROADWORKS, incident.getIncidentType());
        assertEquals(eventId, confirmed.get(0).eventID);

        post("session-" + eventId, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"" + eventId + "\",\"version\":2,\"isDeleted\":true}}");
        assertTrue("report deleted", waitFor(() -> !deleted.isEmpty()));
        assertEquals(incident, deleted.get(0));
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static boolean waitFor(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (check.ok()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18005" + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends the event to the sockets registered under the session only: other test JVMs share the server. */
    private static void post(String session, String body) throws Exception {
        assertEquals(200, StandInServers.post("http://127.0.0.1:18005/events?session=" + session, body));
    }
}
