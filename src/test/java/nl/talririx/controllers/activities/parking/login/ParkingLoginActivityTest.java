package nl.talririx.controllers.activities.parking.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Api;

/**
 * Parking log in against the parking stand-in (stubs/servers/parking.py, started by stubs/start):
 * phone number, then password; the token and customer are stored and the parking home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingLoginActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    @Test
    public void phoneAndPasswordLogInAndOpenTheParkingHome() throws Exception {
        // An activated account on the stand-in: phone 31 6 ..., its SMS code, a password.
        String local = "6" + (10000000 + (System.nanoTime() % 89999999));
        String phone = "31" + local;
        post("/account/phone", "phone=" + phone);
        String code = new JSONObject(get("/_sms/" + phone)).getJSONObject("content").getString("code");
        post("/account/activate", "phone=" + phone + "&code=" + code + "&password=secret123");

        ParkingLoginActivity activity = Robolectric.buildActivity(ParkingLoginActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);

        EditText phoneInput = activity.findViewById(R.id.phoneNumberEditText);
        phoneInput.setText("0" + local);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText passwordInput = activity.findViewById(R.id.passwordEditText);
        passwordInput.setText("secret123");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continueBtn).performClick();

        assertTrue("logged in", waitFor(() -> Parking4411Api.INSTANCE.getCustomerNumber(context) != null));
        assertNotNull(Parking4411Api.INSTANCE.getOAuthToken(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
