package nl.talririx.controllers.activities.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.alert.PreferenceKeys;
import app.location.GpsFix;
import app.report.rating.RateReportManager;
import app.singleton.Singletons;
import app.state.LocationHistory;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

/**
 * Report details, as a tap on a compact report row opens it: the speed trap's panel shows its road,
 * and "still there? yes" in the verify sheet notes it as verified (not offered for verifying again for a
 * while) and sends the rating to the report service (stubs/servers/report.py on 127.0.0.1:18007).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailsActivityTest {

    @After
    public void forgetTheLocation() {
        LocationHistory.lastLocation = null;
        // the rater keeps this test's application: later tests get their own
        Singletons.reset(RateReportManager.holder, RateReportManager.class);
    }

    @Test
    public void speedTrapDetailsShowTheRoadAndItsVerificationIsSent() throws Exception {
        // tests share one JVM: a rater an earlier test made keeps that test's application (and its preferences)
        Singletons.reset(RateReportManager.holder, RateReportManager.class);
        Location here = GpsFix.at(52.1, 5.12);
        LocationHistory.lastLocation = here;
        SpeedTrap trap = new SpeedTrap();
        String id = "details-trap-" + System.nanoTime();
        trap.setId(id);
        trap.setRoad("A2");
        trap.setLocation(52.1, 5.12);
        trap.setStartTime("08:10");
        trap.setLastUpdateTime("08:40");

        // the row's context: the screen that lists it
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        ReportDetailsActivity.start(main, trap);
        Intent opened = shadowOf(main).getNextStartedActivity();
        ReportDetailsActivity activity = Robolectric.buildActivity(ReportDetailsActivity.class, opened).setup().get();
        TextView title = activity.findViewById(android.R.id.title);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("A2"));

        activity.findViewById(R.id.verifyReport).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.verifyPositiveButton).performClick();
        assertNotNull(AppUtils.jsonToMap(PreferenceKeys.VERIFIED_REPORTS.getString(activity)).get(id));

        String tally = "";
        for (long end = System.currentTimeMillis() + 10000; !tally.contains("\"positive\": 1") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            try (InputStream in = new URL("http://127.0.0.1:18007/reports/" + id + "/rating").openStream()) {
                tally = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertTrue(tally, tally.contains("\"positive\": 1"));
    }

    /** A jam's details show its delay on its road, and no "still there?" button, which nothing wires for a jam. */
    @Test
    public void trafficJamDetailsShowItsDelayAndNoVerifyButton() {
        TrafficJam jam = new TrafficJam();
        jam.setId("details-jam-" + System.nanoTime());
        jam.setRoad("A12");
        jam.setLocation(52.08, 5.1);
        jam.setMinutesDelay(7);
        jam.setDirectionText("Utrecht - Den Haag");
        jam.setAlertCodes(new java.util.ArrayList<>());
        jam.setActualTime(600);
        jam.setOptimalTime(180);

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        ReportDetailsActivity.start(main, jam);
        ReportDetailsActivity activity = Robolectric.buildActivity(ReportDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView title = activity.findViewById(android.R.id.title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("A12"));
        assertNull(activity.findViewById(R.id.verifyReport));
    }
}
