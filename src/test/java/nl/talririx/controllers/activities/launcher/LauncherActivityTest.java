package nl.talririx.controllers.activities.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.services.base.TalririxBaseService;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Runs the main looper until the launcher starts its next screen (start-up work runs on other threads). */
    public static Intent awaitNextScreen(LauncherActivity launcher) {
        long end = SystemClock.uptimeMillis() + 20000;
        Intent next = null;
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                if (SystemClock.uptimeMillis() > end) {
                    break;
                }
            }
        }
        return next;
    }

    @Test
    public void launcherStartsTheServiceAndOpensTheMainScreen() {
        // a fresh start: an earlier test in the same JVM may have left the service marked as running
        TalririxBaseService.isRunning = false;
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();

        Intent next = awaitNextScreen(launcher);

        Intent service = shadowOf(launcher).getNextStartedService();
        assertNotNull("the launcher started no service", service);
        assertEquals(TalririxBaseService.class.getName(), service.getComponent().getClassName());

        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, next).setup().get();
        assertNotNull(main.drawerList);
    }
}
