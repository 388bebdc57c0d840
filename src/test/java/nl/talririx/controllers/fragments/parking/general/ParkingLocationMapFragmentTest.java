package nl.talririx.controllers.fragments.parking.general;

import static nl.talririx.services.parking.ParkingStandIn.shown;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.launch2.ParkingLaunchTask;
import app.location.GpsFix;
import app.overlays.parking.Parking4411MapOverlay;
import app.singleton.Singletons;
import ch.hsr.geohash.GeoHash;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Location;

/**
 * The parking zone map: from the parking home of a driver with a payment method, the parking row
 * opens the map of parking zones; the zones that the launch fetched from the parking stand-in
 * (stubs/servers/parking.py) are drawn around the driver.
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

    @Test
    public void theZoneMapDrawsTheStandInsZonesAroundTheDriver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // At start the launch task fetches the parking data (the stand-in's zones) into the parking service.
        Singletons.reset(ParkingLaunchTask.Companion, ParkingLaunchTask.class);
        ParkingLaunchTask.Companion.getInstance(context).execute();
        GeoHash cell = GeoHash.withCharacterPrecision(50.8476, 4.3538, 5);
        assertTrue("zones loaded", waitFor(() -> !Parking4411Service.Companion.getParkingZonesForUserGeoHash(cell).isEmpty()));

        ParkingActivity activity = openWithAPaymentMethod(
                new Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment"));
        ParkingLocationMapFragment map = (ParkingLocationMapFragment) shown(activity);
        // The parking layer, as the map's layer manager adds it for the zone map, draws the zones near the driver.
        Parking4411MapOverlay overlay = new Parking4411MapOverlay(context, map.mapFragment.mapManager, map, 16.5f, 11.5f);
        Location driver = GpsFix.at(50.8476, 4.3538);
        overlay.drawOverlay(driver);
        Set<String> codes = new HashSet<>();
        assertTrue("markers placed", waitFor(() -> {
            for (Parking4411Location location : map.getLocationToMarkerMap().keySet()) codes.add(location.getB2c_code());
            return codes.contains("1011");
        }));
        assertTrue(codes.toString(), codes.contains("1012") && !codes.contains("3031"));
    }
}
