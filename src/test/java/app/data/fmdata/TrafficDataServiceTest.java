package app.data.fmdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h.a.c.g.c.roadworks.RoadWorksDataService;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import app.net.StandInServers;

/** Needs the map stand-in server (stubs/servers/map.py) on 127.0.0.1:18003, as stubs/start runs it. */
@RunWith(RobolectricTestRunner.class)
public class TrafficDataServiceTest {

    /** A traffic jam that the country's traffic cache holds is downloaded, parsed and stored for that country. */
    @Test
    public void aJamInTheCountrysCacheIsStored() throws Exception {
        post("http://127.0.0.1:18003/data/nl", "{\"kind\": \"v\", \"item\": [[\"jam-a2\", 2.5, \"+\", 12, 300, 1020, 3,"
                + " \"_p~iF~ps|U_ulLnnqC\", \"u178\", []], [\"A2\", \"Amsterdam\", \"Utrecht\", \"\"]]}");
        Application app = RuntimeEnvironment.getApplication();

        TrafficDataService service = TrafficDataService.Companion.getInstance(app);
        assertTrue(service.updateDataForCountry(0));

        // tests running beside this one may post their own jams to the same cache: look for this one
        TrafficJam stored = null;
        for (TrafficJam jam : service.dataManager.getTrafficJams(0)) if ("jam-a2".equals(jam.getId())) stored = jam;
        assertNotNull(stored);
        assertEquals(12, stored.getMinutesDelay());
    }

    /** An accident on the road-works feed stays one incident of the country when the feed gains another. */
    @Test
    public void anIncidentIsStoredOnceWhenTheRoadWorksGrow() throws Exception {
        String accident = "accident-" + System.nanoTime();
        postRoadWorks(accident);
        Application app = RuntimeEnvironment.getApplication();
        RoadWorksDataService roadWorks = RoadWorksDataService.Companion.getInstance(app);
        TrafficDataService traffic = TrafficDataService.Companion.getInstance(app);
        assertTrue(roadWorks.updateDataForCountry(0));
        assertTrue(traffic.updateDataForCountry(0));

        postRoadWorks(accident + "-later");
        assertTrue(roadWorks.updateDataForCountry(0));

        int count = 0;
        for (Incident incident : traffic.dataManager.getIncidents(0)) if (accident.equals(incident.getId())) count++;
        assertEquals(1, count);
    }

    private static void postRoadWorks(String id) throws Exception {
        post("http://127.0.0.1:18003/roadworks/nl", "{\"item\": [[\"" + id + "\", \"u178\", \"_p~iF~ps|U_ulLnnqC\", 0, 1, 2, [], null, 1, 0],"
                + " [\"A2\", \"\", \"\", \"\", \"\"]]}");
    }

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
