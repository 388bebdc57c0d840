package app.collect;

import app.singleton.Singletons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.alert.NavigationSession;
import app.alerts.CitsHelper;

/**
 * The C-ITS background service: once the server's configuration switches C-ITS on, starting the
 * service opens the connection (here to the stand-in of stubs/servers/cits.py, which the base-URL
 * setting selects) and registers the vehicle under the app's session; stopping it ends that.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCitsServiceTest {
    private AppCitsService service;

    @After
    public void stop() {
        if (service != null) service.stop();
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
    }

    @Test
    public void startsTheConnectionWhenTheConfigurationSwitchesItOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        service = AppCitsService.Companion.getInstance(application);

        service.start();
        assertFalse("off until the configuration switches it on", service.isServiceRunning());

        app.alerts.PreferenceKeys.citsEnabled.putBoolean(application, true);
        app.alert.PreferenceKeys.citsBaseUrl.putString(application, "LOCAL_STAND_IN");
        service.start();
        assertTrue(service.isServiceRunning());

        String session = CitsHelper.cachedUserId != null ? CitsHelper.cachedUserId : NavigationSession.INSTANCE.getSessionId();
        boolean registered = false;
        for (int i = 0; i < 100 && !registered; i++) {
            registered = registrations().contains(session);
            if (!registered) Thread.sleep(100);
        }
        assertTrue("registered under the app's session", registered);

        service.stop();
        assertFalse(service.isServiceRunning());
    }

    private static String registrations() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18005/registrations").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
