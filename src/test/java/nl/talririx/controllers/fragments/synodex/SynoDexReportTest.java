package nl.talririx.controllers.fragments.synodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import app.location.GpsFix;
import app.report.type.SpokenReportType;
import app.state.LocationHistory;
import app.synodex.SpeechResultHandler;
import nl.talririx.controllers.activities.report.ReportActivity;

/**
 * The spoken report from the report hub: the row opens the question screen, the recognised answers
 * ("file eigen", then "ja") lead to the thank-you screen, which sends the report to the report
 * stand-in (stubs/servers/report.py, started by stubs/start). Turning the phone keeps the
 * thank-you screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SynoDexReportTest {

    @Test
    public void spokenAnswersSendTheReport() throws Exception {
        Location here = GpsFix.at(52.0 + (System.nanoTime() % 100000) / 1e7, 5.12);
        LocationHistory.lastLocation = here;
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        activity.findViewById(R.id.startSynoDex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SynoDexMainDialogFragment questions = (SynoDexMainDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("synoDexMainDialog");
        assertNotNull(questions);
        TextView title = questions.requireView().findViewById(R.id.title);
        assertEquals(activity.getString(R.string.synodex_question_what_do_you_want_to_report), title.getText().toString());

        SpeechResultHandler answers = new SpeechResultHandler(questions);
        answers.invoke(true, "File eigen");
        assertEquals(activity.getString(R.string.synodex_do_you_wanna_report_type,
                activity.getString(R.string.report_type_traffic_jam), " " + activity.getString(R.string.synodex_in_your_own_direction)),
                title.getText().toString());
        answers.invoke(true, "ja");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("synoDexMainDialog"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("synoDexConfirmDialog"));

        JSONObject sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            JSONArray reports = new JSONArray(get("http://127.0.0.1:18007/reports"));
            for (int r = 0; r < reports.length(); r++) {
                JSONObject report = reports.getJSONObject(r).getJSONObject("report");
                if (Math.abs(report.getDouble("latitude") - here.getLatitude()) < 1e-5) {
                    sent = report;
                }
            }
        }
        assertNotNull("the report reached the report service", sent);
        assertEquals(SpokenReportType.TRAFFIC_JAM.code, sent.getInt("typeId"));
        assertEquals(5.12, sent.getDouble("longitude"), 1e-4);
    }

    @Test
    public void theThankYouScreenOutlivesARotation() {
        LocationHistory.lastLocation = GpsFix.at(51.0, 4.4);
        ActivityController<ReportActivity> screen = Robolectric.buildActivity(ReportActivity.class).setup();
        screen.get().findViewById(R.id.startSynoDex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeechResultHandler answers = new SpeechResultHandler((SynoDexMainDialogFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("synoDexMainDialog"));
        answers.invoke(true, "File eigen");
        answers.invoke(true, "ja");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("synoDexConfirmDialog"));
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
