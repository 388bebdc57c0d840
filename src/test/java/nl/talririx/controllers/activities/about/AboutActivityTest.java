package nl.talririx.controllers.activities.about;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** About screen: five taps on the toolbar reveal the hidden developer panel. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void fiveToolbarTapsRevealTheDeveloperPanel() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View panel = activity.findViewById(R.id.topSecret);
        assertEquals(View.GONE, panel.getVisibility());

        View toolbar = activity.findViewById(R.id.toolbarAbout);
        for (int i = 0; i < 4; i++) {
            toolbar.performClick();
        }
        assertEquals(View.GONE, panel.getVisibility());
        toolbar.performClick();

        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
