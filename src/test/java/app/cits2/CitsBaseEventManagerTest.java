package app.cits2;

import static landeto.cits.sdk.core.service.CitsStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.service.CITSService;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;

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
        String session = "session-" + eventId;
        assertTrue("registered", CitsStandIn.register(service, session));

        CitsStandIn.send(session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"" + eventId + "\",\"version\":1,"
                + "\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}}}");
        assertTrue("report added", waitFor(() -> !added.isEmpty()));
        Incident incident = (Incident) added.get(0);
        assertEquals(IncidentType.ROADWORKS, incident.getIncidentType());
        assertEquals(eventId, confirmed.get(0).eventID);

        CitsStandIn.send(session, "{\"type\":\"RoadWorks\",\"info\":{\"eventID\":\"" + eventId + "\",\"version\":2,\"isDeleted\":true}}");
        assertTrue("report deleted", waitFor(() -> !deleted.isEmpty()));
        assertEquals(incident, deleted.get(0));
    }
}
