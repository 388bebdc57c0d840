package nl.talririx.controllers.activities.parking.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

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

/**
 * A forgotten parking password, against the parking stand-in (stubs/servers/parking.py): from the
 * password step of the log in, the phone number gets an SMS code, the code and a new password
 * set the password, and the log in asks for it again; the new password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingForgotPasswordTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    @Test
    public void smsCodeAndNewPasswordResetThePassword() throws Exception {
        String local = "6" + (10000000 + (System.nanoTime() % 89999999));
        String phone = "31" + local;
        post("/account/phone", "phone=" + phone);
        post("/account/activate", "phone=" + phone + "&code=" + smsCode(phone) + "&password=secret123");

        ParkingLoginActivity activity = Robolectric.buildActivity(ParkingLoginActivity.class).setup().get();
        type(activity.findViewById(R.id.phoneNumberEditText), "0" + local);
        activity.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.forgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingOnboardingForgotPasswordPhonenumberFragment", shown(activity));

        type(activity.findViewById(R.id.phoneNumberEditText), "0" + local);
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("code step", waitFor(() -> "ParkingOnboardingForgotPasswordSmsCodeFragment".equals(shown(activity))));

        type(activity.findViewById(R.id.verificationCodeEditText), smsCode(phone));
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("password step", waitFor(() -> "ParkingOnboardingForgotPasswordNewPasswordFragment".equals(shown(activity))));

        type(activity.findViewById(R.id.passwordEditText), "newsecret7");
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("back to log in", waitFor(() -> "ParkingOnboardingLoginPasswordFragment".equals(shown(activity))));
        assertEquals(200, post("/account/login", "username=" + phone + "&password=newsecret7"));
    }

    private static void type(EditText input, String text) {
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(ParkingLoginActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment primary = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (primary != null) return primary.getClass().getSimpleName();
        }
        return null;
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static String smsCode(String phone) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + "/_sms/" + phone).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONObject("content").getString("code");
        }
    }

    private static int post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STAND_IN + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }
}
