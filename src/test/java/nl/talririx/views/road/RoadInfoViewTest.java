package nl.talririx.views.road;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A road badge inflated with a road name keeps its layout padding, plus the extra room a long name gets once. */
@RunWith(RobolectricTestRunner.class)
public class RoadInfoViewTest {

    @Test
    public void aLongRoadNameFromTheLayoutAddsItsExtraPaddingOnceToTheLayoutPadding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingLeft, "4dp")
                .addAttribute(nl.talririx.R.attr.roadName, "A12345")
                .build();
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());

        RoadInfoView badge = new RoadInfoView(activity, attributes);
        assertEquals(4 * dp + 8 * dp, badge.getPaddingLeft());

        badge.setRoadName("A12345");
        assertEquals(4 * dp + 8 * dp, badge.getPaddingLeft());
    }
}
