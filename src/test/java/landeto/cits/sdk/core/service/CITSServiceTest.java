package landeto.cits.sdk.core.service;

import static landeto.cits.sdk.core.service.CitsStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import landeto.cits.sdk.core.interfaces.CITSEventListener;
import landeto.cits.sdk.core.model.response.RoadWorks;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/**
 * The C-ITS connection against the stand-in server: the service registers the device over the web
 * socket, and a road event the server sends reaches the event listener as its model, then its deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class CITSServiceTest {
    private CITSService service;

    @After
    public void stop() {
        if (service != null) service.stop(false);
    }

    @Test
    public void registersAndPassesRoadEventsToTheListener() throws Exception {
        List<BaseEvent> added = new CopyOnWriteArrayList<>();
        List<BaseEvent> deleted = new CopyOnWriteArrayList<>();
        service = new CITSService(RuntimeEnvironment.getApplication());
        service.getEventManager().setEventListener(new CITSEventListener() {
            @Override public void onEventAdded(BaseEvent event) { added.add(event); }
            @Override public void onEventChanged(BaseEvent event) { }
            @Override public void onEventDeleted(BaseEvent event) { deleted.add(event); }
            @Override public void onDeleteAllEvents() { }
        });
        String session = "test-session-" + System.nanoTime();

        assertTrue("registered", CitsStandIn.register(service, session));

        CitsStandIn.send(session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"rw-1\",\"version\":1,"
                + "\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}}}");
        assertTrue("event added", waitFor(() -> !added.isEmpty()));
        assertTrue(added.get(0) instanceof RoadWorks);
        assertEquals("rw-1", added.get(0).eventID);

        CitsStandIn.send(session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"rw-1\",\"version\":2,\"isDeleted\":true}}");
        assertTrue("event deleted", waitFor(() -> !deleted.isEmpty()));
        assertEquals("rw-1", deleted.get(0).eventID);
        assertEquals(0, service.getEventManager().getActualEvents().size());
    }
}
