package nl.talririx.controllers.fragments.evnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: the device settings screen opens the support and feedback pages from its buttons. */
@RunWith(RobolectricTestRunner.class)
public class EvnoTroSettingsFragmentTest {

    @Test
    public void supportAndFeedbackButtonsOpenTheirPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvnoTroSettingsFragment fragment = new EvnoTroSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.requireView().findViewById(R.id.fmOneSettingsSupport).performClick();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals(activity.getString(R.string.url_fm_one_support), support.getDataString());

        fragment.requireView().findViewById(R.id.fmOneSettingsFeedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertTrue(feedback.getDataString().contains("sdk="));
    }
}
