package nl.talririx.services.parking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Test helper of the parking tests: a driver's account on the parking stand-in
 * (stubs/servers/parking.py) made through its public calls, and the steps the parking screens share.
 */
public final class ParkingStandIn {
    public static final String URL = "http://127.0.0.1:18009";

    /** A new Dutch mobile number without its leading 0, as the driver types it after the 0. */
    public final String local = "6" + (10000000 + (System.nanoTime() % 89999999));
    /** The same number as the stand-in keeps it. */
    public final String phone = "31" + local;

    /** Registers the phone (SMS code, password secret123) and returns its access token. */
    public String register() throws Exception {
        post("/account/phone", "phone=" + phone, null);
        return new JSONObject(post("/account/activate", "phone=" + phone + "&code=" + smsCode() + "&password=secret123", null))
                .getJSONObject("content").getString("access_token");
    }

    /** The last SMS code sent to the phone. */
    public String smsCode() throws Exception {
        return new JSONObject(get("/_sms/" + phone, null)).getJSONObject("content").getString("code");
    }

    /** The number of the account's customer. */
    public static String customerOf(String token) throws Exception {
        return new JSONObject(get("/customer/customers", token)).getJSONArray("content").getJSONObject(0).getString("number");
    }

    /** Gives the account's customer a SEPA payment method and returns a ticket machine's code. */
    public static String payBySepaAndPickAZone(String token) throws Exception {
        String customer = customerOf(token);
        post("/customer/customers/" + customer + "/payment-method", "payment_method=sepa&iban=NL91ABNA0417164300", token);
        return new JSONObject(get("/locations", null)).getJSONArray("content").getJSONObject(0)
                .getJSONArray("ticket_machines").getJSONObject(0).getString("b2c_code");
    }

    public static String get(String path, String token) throws Exception {
        try (InputStream in = open(path, token).getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Posts a form; an answer other than 2xx throws. */
    public static String post(String path, String form, String token) throws Exception {
        HttpURLConnection connection = open(path, token);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.hasNext() ? scanner.useDelimiter("\\A").next() : "";
        }
    }

    private static HttpURLConnection open(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public static void type(EditText input, String text) {
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity's navigation host shows. */
    public static Fragment shown(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment primary = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (primary != null) return primary;
        }
        return null;
    }

    public static String shownName(FragmentActivity activity) {
        Fragment shown = shown(activity);
        return shown == null ? null : shown.getClass().getSimpleName();
    }
}
