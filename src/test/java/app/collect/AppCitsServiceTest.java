package app.collect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.NavigationSession;
import app.alerts.CitsHelper;
import app.location.GpsFix;
import app.location.LocationBusHub;
import landeto.cits.sdk.core.service.CitsStandIn;

/**
 * The C-ITS background service, started with the other background services by the app's
 * foreground service: once the server's configuration switches C-ITS on, it opens the connection
 * (here to the stand-in of stubs/servers/cits.py, which the base-URL setting selects) and registers
 * the vehicle under the app's session, and sends the vehicle's positions while it drives; stopping
 * the foreground service ends that.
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

        // driving, the vehicle's position reaches the server under the session
        Location fix = GpsFix.at(52.0911, 5.12);
        // later than any fix that the real-time bus still holds from before
        fix.setTime(System.currentTimeMillis() + 10000);
        fix.setSpeed(20f);
        LocationBusHub.getBusRealTime().emit(fix);
        assertTrue("no position reached the server", CitsStandIn.waitFor(() -> {
            try (InputStream in = new URL("http://127.0.0.1:18005/positions?session=" + session).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"latitude\": 52.0911,");
            }
        }));

        run.stop();
        assertFalse(service.isServiceRunning());
    }
}
