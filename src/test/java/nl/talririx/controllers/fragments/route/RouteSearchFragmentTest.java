package nl.talririx.controllers.fragments.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.PopupWindow;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.views.SearchLayout;

/** The route search's microphone: with the microphone allowed, a tap listens and what is heard becomes the search text; closing the search stops the listening. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchFragmentTest {

    @Test
    public void theMicrophoneFillsTheSearchWithWhatIsHeard() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        SearchLayout search = activity.findViewById(R.id.searchLayout);
        assertEquals(View.VISIBLE, search.micButton.getVisibility());

        search.micButton.performClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("Erasmusbrug")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Erasmusbrug", search.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, search.clearButton.getVisibility());
    }

    @Test
    public void closingTheSearchStopsTheMicrophoneThatListens() {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        SearchLayout search = activity.findViewById(R.id.searchLayout);
        search.micButton.performClick();
        PopupWindow listening = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(listening.isShowing());

        ((RouteSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).hideKeyboardAndClose(search);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(listening.isShowing());
    }
}
