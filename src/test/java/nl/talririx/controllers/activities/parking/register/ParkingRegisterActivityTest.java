package nl.talririx.controllers.activities.parking.register;

import static nl.talririx.services.parking.ParkingStandIn.post;
import static nl.talririx.services.parking.ParkingStandIn.shownName;
import static nl.talririx.services.parking.ParkingStandIn.type;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * Parking registration against the parking stand-in (stubs/servers/parking.py): a phone number,
 * the SMS code sent to it and a password activate the account, and the driver goes on to choose
 * a payment method; the account then logs in with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingRegisterActivityTest {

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

        ParkingStandIn driver = new ParkingStandIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkingRegisterActivity.class).putExtra("goToScreenTwo", true);
        ParkingRegisterActivity activity = Robolectric.buildActivity(ParkingRegisterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingOnboardingRegistrationScreenTwoFragment", shownName(activity));

        type(activity.findViewById(R.id.phoneNumberEditText), "0" + driver.local);
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("code step", waitFor(() -> "ParkingOnboardingRegistrationScreenThreeFragment".equals(shownName(activity))));

        type(activity.findViewById(R.id.verificationCodeEditText), driver.smsCode());
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("password step", waitFor(() -> "ParkingOnboardingRegistrationScreenFourFragment".equals(shownName(activity))));

        type(activity.findViewById(R.id.passwordEditText), "secret123");
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("payment step", waitFor(() -> "ParkingOnboardingSelectPaymentFragment".equals(shownName(activity))));
        post("/account/login", "username=" + driver.phone + "&password=secret123", null);
    }
}
