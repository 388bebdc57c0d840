package app.data.fmdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static void post(String url, String body) throws Exception {
        assertEquals(200, StandInServers.post(url, body));
    }
}
