package nl.talririx.controllers.activities.parking;

import static nl.talririx.services.parking.ParkingStandIn.shownName;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.vtrafic.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.singleton.Singletons;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * Parking screens (host ParkingActivity). Home of a logged-in driver (parking stand-in,
 * stubs/servers/parking.py): disconnecting the account forgets its token and closes parking.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

    // Earlier tests leave the parking service on their own application.
    @Before
    public void forgetTheService() {
        Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
    }

    @Test
    public void disconnectingTheAccountLogsOutAndClosesParking() throws Exception {
        String token = new ParkingStandIn().register();

        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class).create().start().resume().visible().get();
        Context context = activity.getApplicationContext();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingHomeFragment", shownName(activity));

        activity.findViewById(R.id.disconnectAccountBtn).findViewById(R.id.mainLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogConfirm).performClick();

        assertTrue("closed", waitFor(activity::isFinishing));
        assertNull(Parking4411Api.INSTANCE.getOAuthToken(context));
    }

    @Test
    public void openingParkingWithoutAPaymentMethodShowsThePaymentScreen() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, "");
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class,
                new android.content.Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingPaymentFragment", shownName(activity));
    }
}
