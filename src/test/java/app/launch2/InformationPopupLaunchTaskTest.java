package app.launch2;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.location.GpsFix;
import app.singleton.Singletons;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import app.net.StandInServers;

/**
 * Start-up information: the launch task fetches the weather alerts for the last known place (the
 * start stand-in, stubs/servers/start.py on 127.0.0.1:18001), and the main screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationPopupLaunchTaskTest {

    @After
    public void forgetThePlace() {
        LocationHistory.lastLocation = null;
    }

    @Test
    public void weatherAlertForTheLastPlaceShowsOnTheMainScreen() throws Exception {
        String message = "Black ice on the bridges " + System.nanoTime();
        post("{\"type\": \"weather_alert\", \"south\": 11.0, \"west\": 11.0, \"north\": 11.2, \"east\": 11.2,"
                + " \"messages\": {\"en\": \"" + message + "\", \"nl\": \"" + message + "\"}}");
        Location here = GpsFix.at(11.1, 11.1);
        LocationHistory.lastLocation = here;

        // as the start-up pipeline runs it (the pipeline itself runs once a process)
        Singletons.reset(InformationPopupLaunchTask.Companion, InformationPopupLaunchTask.class);
        InformationPopupLaunchTask task = InformationPopupLaunchTask.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        task.execute();
        for (long end = System.currentTimeMillis() + 10000; !task.cancelled && System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertTrue("the task did not finish", task.cancelled);

        Robolectric.buildActivity(MainDrawerActivity.class).setup();
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(String.valueOf(shown.getText()), shown.getText().toString().contains(message));
    }

    private static void post(String body) throws Exception {
        assertEquals(201, StandInServers.post("http://127.0.0.1:18001/weather/alerts", body));
    }
}
