package nl.talririx.controllers.activities.parking.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.login.LoginActivityTest;

/**
 * Parking registration against the parking stand-in (stubs/servers/parking.py): a phone number,
 * the SMS code sent to it and a password activate the account, and the driver goes on to choose
 * a payment method; the account then logs in with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingRegisterActivityTest {
    private static final String STAND_IN = "http://127.0.0.1:18009";

    @Test
    public void phoneSmsCodeAndPasswordRegisterTheAccount() throws Exception {
        // The registration stores the app account's e-mail with the parking customer: sign in first,
        // through the app's own log in (account stand-in, stubs/servers/account.py).
        String email = "driver" + System.nanoTime() + "@example.org";
        LoginActivityTest.createAccount(email, "secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.fragmentLoginEmailInputEditText), email);
        login.findViewById(R.id.fragmentLoginEmailContinueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(login.findViewById(R.id.fragmentLoginPasswordInputEditText), "secret123");
        login.findViewById(R.id.fragmentLoginPasswordContinueButton).performClick();
        LoginActivityTest.await(login::isFinishing);
        assertTrue("signed in", login.isFinishing());

        String local = "6" + (10000000 + (System.nanoTime() % 89999999));
        String phone = "31" + local;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkingRegisterActivity.class).putExtra("goToScreenTwo", true);
        ParkingRegisterActivity activity = Robolectric.buildActivity(ParkingRegisterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingOnboardingRegistrationScreenTwoFragment", shown(activity));

        type(activity.findViewById(R.id.phoneNumberEditText), "0" + local);
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("code step", waitFor(() -> "ParkingOnboardingRegistrationScreenThreeFragment".equals(shown(activity))));

        type(activity.findViewById(R.id.verificationCodeEditText), smsCode(phone));
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("password step", waitFor(() -> "ParkingOnboardingRegistrationScreenFourFragment".equals(shown(activity))));

        type(activity.findViewById(R.id.passwordEditText), "secret123");
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("payment step", waitFor(() -> "ParkingOnboardingSelectPaymentFragment".equals(shown(activity))));
        assertEquals(200, post("/account/login", "username=" + phone + "&password=secret123"));
    }

    private static void type(EditText input, String text) {
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(ParkingRegisterActivity activity) {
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
