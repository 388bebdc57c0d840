package app.earlywarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import app.country.CountryDetector;
import app.location.AppLocationService;
import app.location.DrivingCar;
import app.singleton.Singletons;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.TalririxApplication;
import nl.talririx.earlywarning.manager.EarlyWarningManager;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.earlywarning.ui.EarlyWarningAlertActivity;
import nl.talririx.services.base.TalririxBaseService;

/**
 * The early-warning service, started with the background services by the app's foreground service
 * while driving in the Netherlands with the app in the background: it polls the early-warning
 * server (the stand-in of stubs/servers/cits.py) with the car's position, and an ambulance that the
 * server knows within reach opens the full-screen warning, which closes once the server no longer
 * knows the ambulance.
 */
@RunWith(RobolectricTestRunner.class)
public class EarlyWarningServiceTest {
    private static final String SERVER = "http://127.0.0.1:18005/vehicles";
    private ServiceController<TalririxBaseService> controller;
    /** Its own vehicle code: the server is shared with the other test JVMs. */
    private final String code = "ew-test-ambulance-" + System.nanoTime();

    @Before
    public void freshStart() {
        dropSharedState();
    }

    @After
    public void stop() throws Exception {
        if (controller != null) controller.destroy();
        send("DELETE", SERVER + "/" + code, null);
        dropSharedState();
    }

    /** The services are shared, and the manager's poll interval is what the last server answer set. */
    private static void dropSharedState() {
        Singletons.reset(EarlyWarningService.companion, EarlyWarningService.class);
        Singletons.reset(CountryDetector.Companion, CountryDetector.class);
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        EarlyWarningManager.currentInterval = TimeUnit.SECONDS.toMillis(1);
    }

    @Test
    public void anAmbulanceNearbyOpensTheWarning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrivingCar.allowLocation(app);
        // An ambulance about 110 m north of the car, heading south; a metre at most off the other test JVMs' own,
        // which the shared server may hold at the same time
        double latitude = 52.0917 + ThreadLocalRandom.current().nextInt(1, 1000) / 1e8;
        send("POST", SERVER, "{\"code\":\"" + code + "\",\"type\":\"ambulance\",\"latitude\":" + latitude + ",\"longitude\":5.1214,"
                + "\"heading\":180,\"speed\":20,\"max_distance\":1000,\"description\":[\"Ambulance\",\"Approaching\"]}");
        TalririxApplication.setInBackground(true);

        controller = Robolectric.buildService(TalririxBaseService.class).create();
        Intent started = null;
        long end = System.currentTimeMillis() + 30000;
        while (started == null && System.currentTimeMillis() < end) {
            DrivingCar.fix(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && EarlyWarningAlertActivity.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
            Thread.sleep(100);
        }

        assertNotNull("no warning was raised", started);
        EarlyWarningNotification warning = started.getParcelableExtra(EarlyWarningAlertActivity.EXTRA_EARLYWARNING_NOTIFICATION);
        assertEquals(EarlyWarningTypeEnum.AMBULANCE, warning.getType());
        assertEquals("Ambulance", warning.getName());
        assertEquals(111, warning.getDistance(), 2);

        // the warning screen opens; once the server no longer knows the ambulance, its next poll
        // (30 s on) closes the screen
        EarlyWarningAlertActivity screen = Robolectric.buildActivity(EarlyWarningAlertActivity.class, started).setup().get();
        send("DELETE", SERVER + "/" + code, null);
        for (end = System.currentTimeMillis() + 40000; !screen.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            DrivingCar.fix(app);
        }
        assertTrue("the warning screen stayed open", screen.isFinishing());
    }

    private static void send(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        connection.getResponseCode();
        connection.disconnect();
    }
}
