package nl.talririx.controllers.activities.evvodex;

import static org.junit.Assert.assertTrue;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;
import nl.talririx.controllers.fragments.anwb.AnwbIntroFragment;

@RunWith(RobolectricTestRunner.class)
public class AnwbActivityTest {

    /** The roadside flow starts on the intro; continuing shows the "are you safe" checks. */
    @Test
    public void introContinuesToAreYouSafeChecks() {
        AnwbActivity activity = Robolectric.buildActivity(AnwbActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AnwbIntroFragment);

        activity.findViewById(R.id.anwbIntroContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AnwbAreYouSafeFragment);
    }
}
