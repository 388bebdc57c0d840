package landeto.cits.sdk.core.service;

import static org.junit.Assert.assertEquals;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.net.StandInServers;
import landeto.cits.sdk.core.model.data.CITSConfiguration;
import landeto.cits.sdk.core.model.data.CITSRegistration;
import landeto.cits.sdk.core.model.enums.CITSBaseURL;
import landeto.cits.sdk.core.model.request.ClientInfo;
import landeto.cits.sdk.core.model.request.DeviceInfo;
import landeto.cits.sdk.core.model.request.PriorityInfo;
import landeto.cits.sdk.core.model.request.VehicleInfo;

/**
 * The C-ITS stand-in server (stubs/servers/cits.py, started by stubs/start) as the tests use it: they
 * register under their own session and send road events to that session only, since the server is
 * shared with the other test JVMs.
 */
public final class CitsStandIn {
    private static final String SERVER = "http://127.0.0.1:18005";

    private CitsStandIn() {
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /** Starts the connection with a car's registration under the session; true once the server holds it. */
    public static boolean register(CITSService service, String session) throws Exception {
        service.start(new CITSConfiguration(CITSBaseURL.LOCAL_STAND_IN), new CITSRegistration(
                new VehicleInfo("Car", "", 1500.0, 1.8, 4.5, 1.5), null,
                new DeviceInfo("Android 35", "Robolectric"), new ClientInfo("test-client", "1.0", 0L),
                new PriorityInfo(false, "", false), session, "user-1", false));
        return registered(session);
    }

    /** True once the server holds a registration under the session (waits up to 10 s). */
    public static boolean registered(String session) throws Exception {
        return waitFor(() -> {
            try (InputStream in = new URL(SERVER + "/registrations").openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(session);
            }
        });
    }

    /** Sends the road event to the connections registered under the session. */
    public static void send(String session, String event) throws Exception {
        assertEquals(200, StandInServers.post(SERVER + "/events?session=" + session, event));
    }

    /** Runs the main looper's tasks until the check holds, up to 10 s. */
    public static boolean waitFor(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (check.ok()) return true;
            Thread.sleep(100);
        }
        return false;
    }
}
