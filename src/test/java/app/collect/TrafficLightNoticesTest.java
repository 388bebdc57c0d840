package app.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alerts.PreferenceKeys;
import nl.talririx.R;
import nl.talririx.views.SpeedAdviceView;
import nl.talririx.views.VRIWaitingMotivationView;

/**
 * The notices under the traffic lights on the main screen's map, as the C-ITS connection hands their
 * events to the app's C-ITS service: a red light's wait motivation, and the speed advice for the
 * light ahead; each slides in with its text and goes with its event.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficLightNoticesTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    @Test
    public void theLightsWaitMotivationShowsAndGoes() throws Exception {
        AppCitsService service = run.start(true, PreferenceKeys.citsVriEnabled);
        VRIWaitingMotivationView notice = run.mainScreen().findViewById(R.id.vriWaitingMotivationView);
        String crossing = "motivation-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(light(crossing, false));
        idle();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Tram has priority", ((TextView) notice.findViewById(R.id.label)).getText().toString());

        service.citsService.getEventManager().analyzeMessage(light(crossing, true));
        idle();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void theSpeedAdviceNoticeShowsAndGoes() throws Exception {
        AppCitsService service = run.start(true, PreferenceKeys.citsVriEnabled, PreferenceKeys.vriSpeedAdviceEnabled);
        SpeedAdviceView notice = run.mainScreen().findViewById(R.id.speedAdviceView);
        String id = "notice-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(advice(id, false));
        idle();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Advised speed 50 km/h", ((TextView) notice.findViewById(R.id.speedAdviceNotice)).getText().toString());

        service.citsService.getEventManager().analyzeMessage(advice(id, true));
        idle();
        assertEquals(View.GONE, notice.getVisibility());
    }

    private static JSONObject light(String crossing, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"TrafficLight\",\"info\":{\"eventID\":\"" + crossing + "-1\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.095]},"
                + "\"laneInfo\":{\"uniformIndex\":1,\"maxUniformIndex\":1},"
                + "\"signaledLane\":{\"status\":\"red\",\"waitMotivation\":\"Tram has priority\"},"
                + "\"trafficLightInfo\":{\"tlc\":\"tlc-1\",\"commonID\":\"" + crossing + "\"}}}");
    }

    private static JSONObject advice(String id, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"SpeedAdvice\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,\"isDeleted\":" + deleted
                + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.095]},\"adviceKph\":50,\"isTrafficLight\":true}}");
    }
}
