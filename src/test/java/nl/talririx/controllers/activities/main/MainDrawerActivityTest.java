package nl.talririx.controllers.activities.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.PreferenceKeys;
import nl.talririx.services.base.TalririxBaseService;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerActivityTest {

    @Test
    public void backAsksToExitAndConfirmingClosesTheApp() {
        TalririxBaseService.keepRunning = true;
        PreferenceKeys.confirmExit.set(RuntimeEnvironment.getApplication(), true);
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("back asked nothing", dialog);
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the service was not told to stop", TalririxBaseService.keepRunning);
        assertTrue("the main screen did not close", main.isFinishing());
    }
}
