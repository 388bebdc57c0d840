package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.time.Duration;
import java.time.Instant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.PreferenceKeys;
import app.trip.updates.AlertPlayer;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.views.VRIViewFM;
import nl.talririx.views.vri.NewVRIView;

/**
 * Traffic lights on the main screen's map: a red light that the C-ITS connection hands to the app's
 * C-ITS service shows as one light over the map, with the time it has left counting down under it;
 * its deletion takes the lights away.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficLightViewTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    /** A red light that turned red 10 s ago and stays red 20 s more. */
    private static JSONObject light(String id, String crossing, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"TrafficLight\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.095]},"
                + "\"start\":\"" + Instant.now().minusSeconds(10) + "\","
                + "\"laneInfo\":{\"uniformIndex\":1,\"maxUniformIndex\":1},"
                + "\"signaledLane\":{\"status\":\"red\",\"estimatedEnd\":\"" + Instant.now().plusSeconds(20) + "\"},"
                + "\"trafficLightInfo\":{\"tlc\":\"tlc-1\",\"commonID\":\"" + crossing + "\"}}}");
    }

    @Test
    public void redLightShowsOnTheMapAndGoes() throws Exception {
        AppCitsService service = run.start(true, app.alerts.PreferenceKeys.citsVriEnabled);
        MainDrawerActivity main = run.mainScreen();
        AlertPlayer.companion.start(main);
        NewVRIView lights = main.findViewById(R.id.vriView);
        String crossing = "crossing-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(light(crossing + "-1", crossing, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lights.getVisibility());
        assertEquals(1, lights.getChildCount());
        assertEquals("the light shown is not counted in the trip session", 1, PreferenceKeys.sessionTripData.get(main).getCits().getVri());
        // under the lights, the time the light has left counts down
        VRIViewFM countdown = main.findViewById(R.id.vriCountdownView);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        ProgressBar left = countdown.findViewById(R.id.progress);
        int first = left.getProgress();
        assertTrue("no time left shown", first > 0);
        assertTrue("the time left stands still", CitsStandIn.waitFor(() -> left.getProgress() < first));

        service.citsService.getEventManager().analyzeMessage(light(crossing + "-1", crossing, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, lights.getVisibility());
        app.alerts.PreferenceKeys.citsVriEnabled.putBoolean(main, false);
    }
}
