package nl.talririx.controllers.activities.smiley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.fragments.smiley.SelectSmileyEmojiFragment;
import nl.talririx.models.enums.SmileyWidgetEnum;

/** The smiley picker as a tap on the dashboard's smiley opens it: choosing the emoji widget. */
@RunWith(RobolectricTestRunner.class)
public class SelectSmileyActivityTest {

    @Test
    public void tappingTheEmojiWidgetSelectsItAndOpensTheEmojiList() {
        SelectSmileyActivity activity = Robolectric.buildActivity(SelectSmileyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(nl.talririx.R.id.emojiList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(SmileyWidgetEnum.EMOJI.name(),
                PreferenceKeys.smileyModifier.getStringOrEmpty(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SelectSmileyEmojiFragment);
    }
}
