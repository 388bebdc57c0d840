package nl.talririx.views.nightmode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

@RunWith(RobolectricTestRunner.class)
public class NightmodeButtonTest {

    /** A day/night button on screen takes the night text colour when night mode starts, and the day one when it ends. */
    @Test
    public void buttonFollowsTheNightModeBus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NightmodeButton button = new NightmodeButton(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(button);
        ShadowLooper.idleMainLooper();

        NightmodeBus.getBusNightmodeActive().subject.onNext(true);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.WHITE, button.getCurrentTextColor());

        NightmodeBus.getBusNightmodeActive().subject.onNext(false);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLACK, button.getCurrentTextColor());
    }
}
