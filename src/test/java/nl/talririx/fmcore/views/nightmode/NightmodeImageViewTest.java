package nl.talririx.fmcore.views.nightmode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

@RunWith(RobolectricTestRunner.class)
public class NightmodeImageViewTest {

    /** An image with a night tint only is tinted while night mode is on and shows untinted again by day. */
    @Test
    public void nightTintGoesWhenNightModeEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NightmodeImageView image = new NightmodeImageView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.nightTimeTint, "#ffffffff").build());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(image);
        ShadowLooper.idleMainLooper();

        NightmodeBus.getBusNightmodeActive().subject.onNext(true);
        ShadowLooper.idleMainLooper();
        assertNotNull(image.getColorFilter());

        NightmodeBus.getBusNightmodeActive().subject.onNext(false);
        ShadowLooper.idleMainLooper();
        assertNull(image.getColorFilter());
    }
}
