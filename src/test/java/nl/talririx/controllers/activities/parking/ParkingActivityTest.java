package nl.talririx.controllers.activities.parking;

import static nl.talririx.services.parking.ParkingStandIn.shownName;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.vtrafic.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import java.lang.reflect.Field;

import app.services.parking.ParkingService;
import app.singleton.Singletons;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * Parking screens (host ParkingActivity). Home of a logged-in driver (parking stand-in,
 * stubs/servers/parking.py): disconnecting the account forgets its token and closes parking; without
 * a payment method, parking asks for one, and the card row opens the account's payment page; the
 * SEPA row sends the driver to the mandate check, and back from it the SEPA screen shows the IBAN.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

    // Earlier tests leave the parking service, and the REST client that sends their account's
    // token, on their own application.
    @Before
    public void forgetTheService() throws Exception {
        Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
        Field client = ParkingService.Companion.getClass().getDeclaredField("service");
        client.setAccessible(true);
        client.set(null, null);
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
    public void withoutAPaymentMethodTheCardRowOpensTheAccountsPaymentPage() throws Exception {
        ParkingStandIn driver = new ParkingStandIn();
        String token = driver.register();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, "");
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class,
                new Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingPaymentFragment", shownName(activity));

        // A card is added on the parking website: the app opens it logged in, at the card form.
        activity.findViewById(R.id.addCreditcardLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogConfirm).performClick();
        Intent[] browser = new Intent[1];
        assertTrue("browser", waitFor(() -> (browser[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        Uri page = browser[0].getData();
        assertEquals("credit-card", page.getFragment());
        assertTrue(ParkingStandIn.get(page.getPath() + "?" + page.getEncodedQuery(), null).contains("Account " + driver.phone));
    }

    @Test
    public void theSepaRowVerifiesAMandateInTheBrowserAndTheSepaScreenShowsItsIban() throws Exception {
        String token = new ParkingStandIn().register();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, "");
        ActivityController<ParkingActivity> screen = Robolectric.buildActivity(ParkingActivity.class,
                new Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup();
        ParkingActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ParkingPaymentFragment", shownName(activity));

        activity.findViewById(R.id.addSepaLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogConfirm).performClick();
        Intent[] browser = new Intent[1];
        assertTrue("browser", waitFor(() -> (browser[0] = shadowOf(activity).getNextStartedActivity()) != null));
        // The driver confirms the mandate on the bank's page, then comes back to the app.
        String iban = ParkingStandIn.get(browser[0].getData().getPath(), null).replace("verified: ", "");
        screen.pause().resume();

        assertTrue("SEPA screen", waitFor(() -> "ParkingAddPaymentSepaFragment".equals(shownName(activity))));
        TextView shown = activity.findViewById(R.id.sepaNumber);
        waitFor(() -> shown.getText().length() > 0);
        // shown masked: country and last four characters
        String masked = shown.getText().toString().replace(" ", "");
        assertEquals(iban.substring(0, 2) + iban.substring(iban.length() - 4), masked.substring(0, 2) + masked.substring(masked.length() - 4));
        assertTrue(app.alerts.PreferenceKeys.fmIbanVerified.getBoolean(context));
    }
}
