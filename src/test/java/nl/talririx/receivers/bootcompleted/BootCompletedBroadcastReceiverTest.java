package nl.talririx.receivers.bootcompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.alerts.PreferenceKeys;
import nl.talririx.services.autostart.AutoStartDetectionService;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedBroadcastReceiverTest {

    /** After a boot the registered receiver starts auto-start detection only when motion auto start is on. */
    @Test
    public void bootStartsDetectionOnlyWithMotionAutoStart() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        PreferenceKeys.motionAutoStart.putBoolean(app, false);
        app.sendBroadcast(boot);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedService());

        PreferenceKeys.motionAutoStart.putBoolean(app, true);
        app.sendBroadcast(boot);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowApp.getNextStartedService();
        assertEquals(AutoStartDetectionService.class.getName(), started.getComponent().getClassName());
    }
}
