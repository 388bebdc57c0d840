package nl.talririx.controllers.activities.walkthrough.extended;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Extended walkthrough: the pager holds the three fixed pages and the next button pages through them. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedWalkthroughActivityTest {

    @Test
    public void nextButtonPagesThroughTheThreePages() {
        Context context = RuntimeEnvironment.getApplication();
        ExtendedWalkthroughActivity_ activity = Robolectric.buildActivity(ExtendedWalkthroughActivity_.class,
                ExtendedWalkthroughActivity_.intentBuilder(context).get()).setup().get();

        assertEquals(3, activity.pager.getAdapter().getCount());
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
    }
}
