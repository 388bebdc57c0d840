package nl.talririx.controllers.activities.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Walkthrough: continuing without an account marks the walkthrough done and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughActivityTest {

    @Test
    public void continueWithoutAccountOpensTheMainScreen() {
        WalkthroughActivity activity = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.walkthroughEndContinue).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceKeys.finishedTutorial1.get(activity));
        assertTrue(activity.isFinishing());
    }
}
