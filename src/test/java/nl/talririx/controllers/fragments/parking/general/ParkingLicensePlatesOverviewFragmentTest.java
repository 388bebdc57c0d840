package nl.talririx.controllers.fragments.parking.general;

import static nl.talririx.services.parking.ParkingStandIn.get;
import static nl.talririx.services.parking.ParkingStandIn.shown;
import static nl.talririx.services.parking.ParkingStandIn.type;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.PreferenceKeys;
import app.dialog.parking.ParkingErrorDialog;
import core.app.common.extensions.helpers.AppHelpers;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.ParkingStandIn;

/**
 * License plates against the parking stand-in (stubs/servers/parking.py): from the parking home,
 * the plates row lists the customer's plates, a typed plate is added to the customer, and a plate
 * deleted in the list's edit state is gone from the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingLicensePlatesOverviewFragmentTest {

    @After
    public void signOut() {
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, null);
        PreferenceKeys.customerNumber.putString(context, "");
    }

    @Test
    public void aTypedPlateIsAddedListedAndDeleted() throws Exception {
        String token = new ParkingStandIn().register();
        String customer = ParkingStandIn.customerOf(token);
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        PreferenceKeys.customerNumber.putString(context, AppHelpers.encryptString(customer));

        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.licensePlatesBtn).findViewById(R.id.mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ParkingLicensePlatesOverviewFragment);
        shown(activity).getView().findViewById(R.id.addLicensePlateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ParkingAddLicensePlateFragment);

        type(shown(activity).getView().findViewById(R.id.licensePlateEt), "99xxb1");
        shown(activity).getView().findViewById(R.id.addLicensePlateBtn).performClick();
        assertTrue("back on the list", waitFor(() -> shown(activity) instanceof ParkingLicensePlatesOverviewFragment
                && !((ParkingLicensePlatesOverviewFragment) shown(activity)).getRecyclerViewAdapter().items.isEmpty()));
        assertTrue(get("/customer/customers/" + customer + "/license-plates", token).contains("99XXB1"));

        shadowOf(activity).clickMenuItem(R.id.menuItemChange);
        ViewGroup list = shown(activity).getView().findViewById(R.id.licensePlateRecyclerView);
        assertTrue("row shown", waitFor(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.deleteLicensePlateLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogConfirm).performClick();
        assertTrue("deleted", waitFor(() -> {
            try {
                return !get("/customer/customers/" + customer + "/license-plates", token).contains("99XXB1");
            } catch (Exception e) {
                return false;
            }
        }));
        // the app reads the stand-in's answer right after it deleted the plate
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ParkingLicensePlatesOverviewFragment) shown(activity)).getRecyclerViewAdapter().items.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ParkingErrorDialog);
    }
}
