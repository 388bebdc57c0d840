package app.dialogs.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.services.base.TalririxBaseService;

@RunWith(RobolectricTestRunner.class)
public class ExitConfirmationTest {

    /** Back on the main screen asks to exit; the dialog's exit button stops the service and closes the main screen. */
    @Test
    public void confirmingExitStopsTheServiceAndClosesTheMainScreen() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        PreferenceKeys.confirmExit.set(main, true);
        TalririxBaseService service = Robolectric.buildService(TalririxBaseService.class).create().get();
        assertTrue(TalririxBaseService.isRunning);

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("back asked nothing", dialog != null && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(TalririxBaseService.keepRunning);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(main.isFinishing());
        // the system then destroys the stopped service; its background services stop with it
        service.onDestroy();
    }
}
