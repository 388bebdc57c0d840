package app.collect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.NavigationSession;
import app.alerts.CitsHelper;
import landeto.cits.sdk.core.service.CitsStandIn;

/**
 * The C-ITS background service, started with the other background services by the app's
 * foreground service: once the server's configuration switches C-ITS on, it opens the connection
 * (here to the stand-in of stubs/servers/cits.py, which the base-URL setting selects) and registers
 * the vehicle under the app's session; stopping the foreground service ends that.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCitsServiceTest {
    private final CitsServiceRun run = new CitsServiceRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theForegroundServiceStartsTheConnectionWhenTheConfigurationSwitchesItOn() throws Exception {
        // the session the registration takes: the user id read at an earlier registration, else the
        // navigation session (building the registration then reads the user id again)
        String session = CitsHelper.cachedUserId != null ? CitsHelper.cachedUserId : NavigationSession.INSTANCE.getSessionId();
        AppCitsService service = run.start(false);
        assertTrue(service.isServiceRunning());
        assertTrue("registered under the app's session", CitsStandIn.registered(session));

        run.stop();
        assertFalse(service.isServiceRunning());
    }
}
