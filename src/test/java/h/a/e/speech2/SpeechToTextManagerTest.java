package h.a.e.speech2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import app.location.GpsFix;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.report.ReportActivity;

/**
 * Speech input in the spoken report: with the microphone allowed, a tap on the circle listens; the
 * words heard so far show live, and the final answer goes on to the next question.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextManagerTest {

    @Test
    public void tapListensShowsLiveTextAndHandsOnTheAnswer() {
        Location here = GpsFix.at(52.09, 5.12);
        LocationHistory.lastLocation = here;
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.startSynoDex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment questions = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("synoDexMainDialog");
        TextView title = questions.requireView().findViewById(R.id.title);

        questions.requireView().findViewById(R.id.backCircle).performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        shadowOf(recognizer).triggerOnPartialResults(heard("File"));
        assertEquals("File", title.getText().toString());

        shadowOf(recognizer).triggerOnResults(heard("File eigen"));
        assertEquals(activity.getString(R.string.synodex_do_you_wanna_report_type,
                activity.getString(R.string.report_type_traffic_jam), " " + activity.getString(R.string.synodex_in_your_own_direction)),
                title.getText().toString());
        LocationHistory.lastLocation = null;
    }

    private static Bundle heard(String text) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return bundle;
    }
}
