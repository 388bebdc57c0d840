package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import nl.talririx.controllers.activities.earlywarnings.EarlyWarningsAlertActivity;
import com.vtrafic.app.R;
import nl.talririx.TalririxApplication;

/**
 * A vehicle with an impact attenuator, as the C-ITS connection hands it to the app's C-ITS service
 * while the app is in front, opens the early-warning screen with its title and distance; the
 * event's deletion closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpactAttenuatorWarningTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
        TalririxApplication.setInBackground(true);
        EarlyWarningsAlertActivity.busEarlyWarning.onNext(null);
    }

    private static JSONObject attenuator(String id, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"ImpactAttenuator\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.092]}}}");
    }

    @Test
    public void impactAttenuatorAheadOpensTheWarningAndItsEndClosesIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppCitsService service = run.start(true);
        TalririxApplication.setInBackground(false);
        String id = "attenuator-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(attenuator(id, false));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started;
        do {
            started = shadowOf(context).getNextStartedActivity();
        } while (started != null && !EarlyWarningsAlertActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("the warning screen was not opened", started);
        ActivityController<EarlyWarningsAlertActivity> screen = Robolectric.buildActivity(EarlyWarningsAlertActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EarlyWarningsAlertActivity activity = screen.get();
        assertEquals(context.getString(R.string.report_roadworks_singleline),
                ((TextView) activity.findViewById(R.id.earlyWarningsAlertTitle)).getText().toString());
        assertEquals(context.getString(R.string.common_distance_in_x_m, "225"),
                ((TextView) activity.findViewById(R.id.earlyWarningsAlertDistance)).getText().toString());

        service.citsService.getEventManager().analyzeMessage(attenuator(id, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the screen stayed after the warning ended", activity.isFinishing());
    }
}
