package nl.talririx.services.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;
import nl.talririx.services.parking.model.common.Parking4411Session;

/**
 * The parking service against the parking stand-in (stubs/servers/parking.py): a logged-in
 * driver whose customer pays by SEPA starts a session at a zone code with a license plate, and
 * stops it; the stopped session comes back with its end time.
 */
@RunWith(RobolectricTestRunner.class)
public class Parking4411ServiceTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    // The service is a singleton that keeps the application context it was made with, and each
    // test gets a new application: the next getInstance makes a new service.
    @Before
    @After
    public void forgetTheService() {
        Parking4411Service.Companion.singletonInstance = null;
        Parking4411Service.Companion.creator = context -> {
            try {
                Constructor<Parking4411Service> constructor = Parking4411Service.class.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                return constructor.newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    @Test
    public void startsAndStopsASessionAtAZoneCode() throws Exception {
        String phone = "316" + (10000000 + (System.nanoTime() % 89999999));
        post("/account/phone", "phone=" + phone, null);
        String code = new JSONObject(get("/_sms/" + phone, null)).getJSONObject("content").getString("code");
        String token = new JSONObject(post("/account/activate", "phone=" + phone + "&code=" + code + "&password=secret123", null))
                .getJSONObject("content").getString("access_token");
        String customer = new JSONObject(get("/customer/customers", token)).getJSONArray("content").getJSONObject(0).getString("number");
        post("/customer/customers/" + customer + "/payment-method", "payment_method=sepa&iban=NL91ABNA0417164300", token);
        JSONArray zones = new JSONObject(get("/locations", null)).getJSONArray("content");
        String zoneCode = zones.getJSONObject(0).getJSONArray("ticket_machines").getJSONObject(0).getString("b2c_code");

        // No screen is open: the parking API is pointed at its configured host from the app's start.
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        Parking4411Service service = Parking4411Service.Companion.getInstance(context);

        AtomicReference<Boolean> started = new AtomicReference<>();
        service.startParkingSession(zoneCode, null, new Parking4411LicensePlate("12ABC3", "", true, null), null, ok -> {
            started.set(ok);
            return Unit.INSTANCE;
        });
        assertTrue("start answered", waitFor(() -> started.get() != null));
        assertTrue(started.get());
        assertNotNull(service.getActiveParkingSession());
        Parking4411Session running = service.getActiveParkingSession();
        assertEquals(zoneCode, running.getDetails().getLocationCode());
        // A started session is fetched again from the server at once; its copy replaces the local one.
        assertTrue("refreshed", waitFor(() -> service.getActiveParkingSession() != running));
        // Then the polling waits its minute: no further fetch follows at once.
        Parking4411Session refreshed = service.getActiveParkingSession();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertSame("fetched again without pause", refreshed, service.getActiveParkingSession());

        AtomicReference<Parking4411Session> stopped = new AtomicReference<>();
        service.stopCurrentParkingSession((ok, session) -> {
            stopped.set(session);
            return Unit.INSTANCE;
        });
        assertTrue("stopped", waitFor(() -> stopped.get() != null && service.getActiveParkingSession() == null));
        assertNotNull(stopped.get().getTimeStop());
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static HttpURLConnection open(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection;
    }

    private static String get(String path, String token) throws Exception {
        try (InputStream in = open(path, token).getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static String post(String path, String form, String token) throws Exception {
        HttpURLConnection connection = open(path, token);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
