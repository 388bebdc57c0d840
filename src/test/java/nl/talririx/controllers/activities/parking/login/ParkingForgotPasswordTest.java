package nl.talririx.controllers.activities.parking.login;

import static nl.talririx.services.parking.ParkingStandIn.post;
import static nl.talririx.services.parking.ParkingStandIn.shownName;
import static nl.talririx.services.parking.ParkingStandIn.type;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.services.parking.ParkingStandIn;

/**
 * A forgotten parking password, against the parking stand-in (stubs/servers/parking.py): from the
 * password step of the log in, the phone number gets an SMS code, the code and a new password
 * set the password, and the log in asks for it again; the new password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingForgotPasswordTest {

    @Test
    public void smsCodeAndNewPasswordResetThePassword() throws Exception {
        ParkingStandIn driver = new ParkingStandIn();
        driver.register();

        ParkingLoginActivity activity = Robolectric.buildActivity(ParkingLoginActivity.class).setup().get();
        type(activity.findViewById(R.id.phoneNumberEditText), "0" + driver.local);
        activity.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.forgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingOnboardingForgotPasswordPhonenumberFragment", shownName(activity));

        type(activity.findViewById(R.id.phoneNumberEditText), "0" + driver.local);
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("code step", waitFor(() -> "ParkingOnboardingForgotPasswordSmsCodeFragment".equals(shownName(activity))));

        type(activity.findViewById(R.id.verificationCodeEditText), driver.smsCode());
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("password step", waitFor(() -> "ParkingOnboardingForgotPasswordNewPasswordFragment".equals(shownName(activity))));

        type(activity.findViewById(R.id.passwordEditText), "newsecret7");
        activity.findViewById(R.id.continueBtn).performClick();
        assertTrue("back to log in", waitFor(() -> "ParkingOnboardingLoginPasswordFragment".equals(shownName(activity))));
        post("/account/login", "username=" + driver.phone + "&password=newsecret7", null);
    }
}
