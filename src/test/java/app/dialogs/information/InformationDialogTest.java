package app.dialogs.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InformationDialogTest {

    /** The information dialog shows its title and text, and its button closes it. */
    @Test
    public void informationDialogShowsItsTextsAndClosesOnItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InformationDialog dialog = new InformationDialog(activity, "Title", "Content", null, null);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.informationDialogTitle)).getText().toString());
        assertEquals("Content", ((TextView) dialog.findViewById(R.id.informationDialogText)).getText().toString());

        dialog.findViewById(R.id.informationDialogClose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
