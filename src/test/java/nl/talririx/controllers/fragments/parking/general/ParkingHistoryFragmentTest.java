package nl.talririx.controllers.fragments.parking.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.ui.list.ListItem;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.models.listitems.parking.ParkingHistoryDateListItem;
import nl.talririx.models.listitems.parking.ParkingHistoryEntryListItem;
import nl.talririx.services.parking.Parking4411Api;

/**
 * Parking history against the parking stand-in (stubs/servers/parking.py): from the parking home,
 * the history row lists the driver's stopped sessions under their day.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingHistoryFragmentTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    @Test
    public void theHomesHistoryRowListsTheStoppedSessions() throws Exception {
        String phone = "316" + (10000000 + (System.nanoTime() % 89999999));
        post("/account/phone", "phone=" + phone, null);
        String code = new JSONObject(get("/_sms/" + phone, null)).getJSONObject("content").getString("code");
        String token = new JSONObject(post("/account/activate", "phone=" + phone + "&code=" + code + "&password=secret123", null))
                .getJSONObject("content").getString("access_token");
        String customer = new JSONObject(get("/customer/customers", token)).getJSONArray("content").getJSONObject(0).getString("number");
        post("/customer/customers/" + customer + "/payment-method", "payment_method=sepa&iban=NL91ABNA0417164300", token);
        String zoneCode = new JSONObject(get("/locations", null)).getJSONArray("content").getJSONObject(0)
                .getJSONArray("ticket_machines").getJSONObject(0).getString("b2c_code");
        int session = new JSONObject(post("/parking/sessions", "location=" + zoneCode + "&licenseplate=12ABC3", token))
                .getJSONObject("content").getInt("id");
        post("/parking/sessions/" + session, "", token);

        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.parkingHistoryBtn).findViewById(R.id.mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.navHostParkingFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ParkingHistoryFragment);
        ParkingHistoryFragment history = (ParkingHistoryFragment) shown;

        assertTrue("history loaded", waitFor(() -> !history.recyclerViewAdapter.items.isEmpty()));
        ListItem first = history.recyclerViewAdapter.items.get(0);
        assertTrue(first instanceof ParkingHistoryDateListItem);
        ListItem entry = history.recyclerViewAdapter.items.get(1);
        assertEquals(session, ((ParkingHistoryEntryListItem) entry).getParkingSession().getId());
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);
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
