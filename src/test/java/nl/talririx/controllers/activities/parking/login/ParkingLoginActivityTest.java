package nl.talririx.controllers.activities.parking.login;

import static nl.talririx.services.parking.ParkingStandIn.type;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * Parking log in against the parking stand-in (stubs/servers/parking.py, started by stubs/start):
 * phone number, then password; the token and customer are stored and the parking home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingLoginActivityTest {

    @Test
    public void phoneAndPasswordLogInAndOpenTheParkingHome() throws Exception {
        ParkingStandIn driver = new ParkingStandIn();
        driver.register();

        ParkingLoginActivity activity = Robolectric.buildActivity(ParkingLoginActivity.class).setup().get();
        Context context = activity.getApplicationContext();
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);

        type(activity.findViewById(R.id.phoneNumberEditText), "0" + driver.local);
        activity.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity.findViewById(R.id.passwordEditText), "secret123");
        activity.findViewById(R.id.continueBtn).performClick();

        assertTrue("logged in", waitFor(() -> Parking4411Api.INSTANCE.getCustomerNumber(context) != null));
        assertNotNull(Parking4411Api.INSTANCE.getOAuthToken(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
