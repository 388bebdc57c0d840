package app.collect;

import app.singleton.Singletons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.alert.NavigationSession;
import app.alerts.CitsHelper;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.services.base.TalririxBaseService;

/**
 * The C-ITS background service, started with the other background services by the app's
 * foreground service: once the server's configuration switches C-ITS on, it opens the connection
 * (here to the stand-in of stubs/servers/cits.py, which the base-URL setting selects) and registers
 * the vehicle under the app's session; stopping the foreground service ends that.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCitsServiceTest {
    private ServiceController<TalririxBaseService> controller;

    @After
    public void stop() {
        if (controller != null) controller.destroy();
        dropSharedServices();
    }

    /** The background services are shared: this test's get this test's application. */
    private static void dropSharedServices() {
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
    }

    @Test
    public void theForegroundServiceStartsTheConnectionWhenTheConfigurationSwitchesItOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        dropSharedServices();
        app.alerts.PreferenceKeys.citsEnabled.putBoolean(application, true);
        app.alert.PreferenceKeys.citsBaseUrl.putString(application, "LOCAL_STAND_IN");

        // the session the registration takes: the user id read at an earlier registration, else the
        // navigation session (building the registration then reads the user id again)
        String session = CitsHelper.cachedUserId != null ? CitsHelper.cachedUserId : NavigationSession.INSTANCE.getSessionId();
        controller = Robolectric.buildService(TalririxBaseService.class).create();
        AppCitsService service = AppCitsService.Companion.getInstance(application);
        assertTrue(service.isServiceRunning());

        boolean registered = false;
        for (int i = 0; i < 100 && !registered; i++) {
            registered = registrations().contains(session);
            if (!registered) Thread.sleep(100);
        }
        assertTrue("registered under the app's session", registered);

        controller.destroy();
        controller = null;
        assertFalse(service.isServiceRunning());
    }

    private static String registrations() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18005/registrations").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
