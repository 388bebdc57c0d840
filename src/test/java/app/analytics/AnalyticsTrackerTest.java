package app.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.alerts.AppPreferences;
import app.singleton.Singletons;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.TalririxApplication;
import nl.talririx.controllers.activities.about.AboutActivity;
import nl.talririx.services.base.TalririxBaseService;

/**
 * Usage analytics, as the foreground service runs it with the other background services: the time
 * a screen of the app was open is added to the stored foreground total when the services stop.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void timeOnScreenIsAddedToTheForegroundTotal() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // the services are shared: this test's tracker works with this test's application
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        TalririxApplication.setInBackground(true);
        ServiceController<TalririxBaseService> service = Robolectric.buildService(TalririxBaseService.class).create();

        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        screen.destroy();

        long foreground = AppPreferences.getLong(context, AppPreferences.appUsedForeground);
        assertTrue("foreground total " + foreground, foreground >= 300);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
    }
}
