package landeto.cits.sdk.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import landeto.cits.sdk.core.interfaces.CITSEventListener;
import landeto.cits.sdk.core.model.data.CITSConfiguration;
import landeto.cits.sdk.core.model.data.CITSRegistration;
import landeto.cits.sdk.core.model.enums.CITSBaseURL;
import landeto.cits.sdk.core.model.request.ClientInfo;
import landeto.cits.sdk.core.model.request.DeviceInfo;
import landeto.cits.sdk.core.model.request.PriorityInfo;
import landeto.cits.sdk.core.model.request.VehicleInfo;
import landeto.cits.sdk.core.model.response.RoadWorks;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import app.net.StandInServers;

/**
 * The C-ITS connection against the stand-in server (stubs/servers/cits.py, started by stubs/start):
 * the service registers the device over the web socket, and a road event the server sends reaches
 * the event listener as its model, then its deletion. Events go to this test's session only: the
 * server is shared with the other test JVMs.
 */
@RunWith(RobolectricTestRunner.class)
public class CITSServiceTest {
    private static final String STAND_IN = "http://127.0.0.1:18005";
    private CITSService service;

    @After
    public void stop() {
        if (service != null) service.stop(false);
    }

    @Test
    public void registersAndPassesRoadEventsToTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<BaseEvent> added = new CopyOnWriteArrayList<>();
        List<BaseEvent> deleted = new CopyOnWriteArrayList<>();
        service = new CITSService(context);
        service.getEventManager().setEventListener(new CITSEventListener() {
            @Override public void onEventAdded(BaseEvent event) { added.add(event); }
            @Override public void onEventChanged(BaseEvent event) { }
            @Override public void onEventDeleted(BaseEvent event) { deleted.add(event); }
            @Override public void onDeleteAllEvents() { }
        });
        String session = "test-session-" + System.nanoTime();
        CITSRegistration registration = new CITSRegistration(
                new VehicleInfo("Car", "", 1500.0, 1.8, 4.5, 1.5), null,
                new DeviceInfo("Android 35", "Robolectric"), new ClientInfo("test-client", "1.0", 0L),
                new PriorityInfo(false, "", false), session, "user-1", false);

        service.start(new CITSConfiguration(CITSBaseURL.LOCAL_STAND_IN), registration);

        assertTrue("registered", waitFor(() -> get("/registrations").contains(session)));

        post("/events?session=" + session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"rw-1\",\"version\":1,"
                + "\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}}}");
        assertTrue("event added", waitFor(() -> !added.isEmpty()));
        assertTrue(added.get(0) instanceof RoadWorks);
        assertEquals("rw-1", added.get(0).eventID);

        post("/events?session=" + session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"rw-1\",\"version\":2,\"isDeleted\":true}}");
        assertTrue("event deleted", waitFor(() -> !deleted.isEmpty()));
        assertEquals("rw-1", deleted.get(0).eventID);
        assertEquals(0, service.getEventManager().getActualEvents().size());
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static boolean waitFor(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (check.ok()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void post(String path, String body) throws Exception {
        assertEquals(200, StandInServers.post(STAND_IN + path, body));
    }
}
