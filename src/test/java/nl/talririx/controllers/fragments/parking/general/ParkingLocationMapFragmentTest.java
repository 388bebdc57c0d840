package nl.talririx.controllers.fragments.parking.general;

import static nl.talririx.services.parking.ParkingStandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Service;

/**
 * The parking zone map: from the parking home of a driver with a payment method, the parking row
 * opens the map of parking zones.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingLocationMapFragmentTest {

    @After
    public void forgetThePaymentMethodAndZones() {
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(RuntimeEnvironment.getApplication(), "");
        Parking4411Service.Companion.getParkingZones().clear();
        Parking4411Service.Companion.parseParkingZoneGeoHashes();
    }

    private static ParkingActivity openWithAPaymentMethod(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.customerPaymentMethod.putString(context, core.app.common.extensions.helpers.AppHelpers.encryptString("sepa"));
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theHomesParkingRowOpensTheZoneMap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ParkingActivity activity = openWithAPaymentMethod(new Intent(context, ParkingActivity.class));
        activity.findViewById(R.id.activeParkingSessionBtn).findViewById(R.id.mainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = shown(activity);
        assertTrue(String.valueOf(shown), shown instanceof ParkingLocationMapFragment);
        ParkingLocationMapFragment map = (ParkingLocationMapFragment) shown;
        // The Google map sits in the screen's map container; with no zone chosen yet the title asks for one.
        assertSame(map.mapFragment, map.getChildFragmentManager().findFragmentById(R.id.parkingMapFragmentContainer));
        assertEquals(context.getString(R.string.parking_4411_select_zone_title), String.valueOf(activity.getTitle()));
    }
}
