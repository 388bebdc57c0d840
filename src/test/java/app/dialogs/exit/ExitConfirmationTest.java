package app.dialogs.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.services.base.TalririxBaseService;

@RunWith(RobolectricTestRunner.class)
public class ExitConfirmationTest {

    @Test
    public void confirmingExitStopsTheServiceAndClosesTheMainScreen() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        TalririxBaseService service = Robolectric.buildService(TalririxBaseService.class).create().get();
        assertTrue(TalririxBaseService.isRunning);

        // The exit dialog's exit button.
        new ExitConfirmListener(main).onClick(null, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(TalririxBaseService.keepRunning);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(main.isFinishing());
        // the system then destroys the stopped service; its background services stop with it
        service.onDestroy();
    }
}
