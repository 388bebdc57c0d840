package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.content.LBATextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LbaDialogTest {

    /** The message card shows the message; its link opens the message's page and closes the card. */
    @Test
    public void lbaCardShowsTheMessageAndItsLinkOpensThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LBA lba = new LBA();
        lba.title = "Roadworks ahead";
        lba.subtitle = "A2 Utrecht";
        lba.informative = true;
        lba.content = new LBATextContent("Use the exit before the works", "Read more", "http://127.0.0.1:18003/lba/info");
        LbaDialog dialog = new LbaDialog(activity, android.R.style.Theme_Light);
        dialog.lba = lba;
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals("Roadworks ahead", ((TextView) dialog.findViewById(R.id.lbaTitle)).getText().toString());
        assertEquals("Use the exit before the works", ((TextView) dialog.findViewById(R.id.lbaTextContentText)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.lbaAdLabel).getVisibility());

        dialog.findViewById(R.id.lbaTextContentUrl).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1:18003/lba/info"), opened.getData());
        assertFalse(dialog.isShowing());
    }
}
