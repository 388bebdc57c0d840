package nl.talririx.controllers.fragments.parking.general;

import static nl.talririx.services.parking.ParkingStandIn.get;
import static nl.talririx.services.parking.ParkingStandIn.post;
import static nl.talririx.services.parking.ParkingStandIn.shown;
import static nl.talririx.services.parking.ParkingStandIn.type;
import static nl.talririx.services.parking.ParkingStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import nl.talririx.models.enums.LicensePlateState;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import app.dialog.parking.ParkingErrorDialog;
import app.launch2.ParkingLaunchTask;
import app.location.GpsFix;
import app.status.GPSConnectionManager;
import app.status.InternetStatus;
import app.overlays.parking.Parking4411MapOverlay;
import app.singleton.Singletons;
import ch.hsr.geohash.GeoHash;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.ParkingStandIn;
import nl.talririx.services.parking.model.common.Parking4411Location;

/**
 * The parking zone map: from the parking home of a driver with a payment method, the parking row
 * opens the map of parking zones; the zones that the launch fetched from the parking stand-in
 * (stubs/servers/parking.py) are drawn around the driver. A signed-in driver finds a zone by its
 * code, picks one of two plates, and starts and stops a session there.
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

    @Test
    public void aDriverFindsAZoneByItsCodePicksAPlateAndParks() throws Exception {
        String token = new ParkingStandIn().register();
        ParkingStandIn.payBySepaAndPickAZone(token);
        String customer = ParkingStandIn.customerOf(token);
        post("/customer/customers/" + customer + "/license-plates", "licenseplate=11AAA1", token);
        post("/customer/customers/" + customer + "/license-plates", "licenseplate=22BBB2", token);
        Context context = RuntimeEnvironment.getApplication();
        Parking4411Api.INSTANCE.saveOAuthToken(context, token);
        // the parking service, as the background services run it, with the internet state that the
        // traffic download finds; it fetches the signed-in driver's customer
        GPSConnectionManager.internetConnectionBus().emit(InternetStatus.INTERNET);
        Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
        Parking4411Service service = Parking4411Service.Companion.getInstance(context);
        service.start();
        try {
            assertTrue("customer", waitFor(() -> "sepa".equals(Parking4411Api.INSTANCE.getCustomerPaymentMethod(context))));
            ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class,
                    new Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the zone map looks up the driver's plates; the driver searches once it has them
            ParkingLocationMapFragment opened = (ParkingLocationMapFragment) shown(activity);
            assertTrue("plates looked up", waitFor(() -> opened.getLicensePlateState() == LicensePlateState.MULTIPLE_AVAILABLE));

            shadowOf(activity).clickMenuItem(R.id.search);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(activity) instanceof ParkingManualInputFragment);
            type(shown(activity).getView().findViewById(R.id.editParkingCodeEt), "9999");
            shown(activity).getView().findViewById(R.id.continueBtn).performClick();
            assertTrue("error dialog", waitFor(() -> ShadowDialog.getLatestDialog() instanceof ParkingErrorDialog));
            ShadowDialog.getLatestDialog().findViewById(R.id.parkingErrorButton).performClick();
            type(shown(activity).getView().findViewById(R.id.editParkingCodeEt), "1011");
            shown(activity).getView().findViewById(R.id.continueBtn).performClick();
            assertTrue("zone chosen", waitFor(() -> shown(activity) instanceof ParkingLocationMapFragment));

            // two plates, neither used yet: the driver picks one (the zone's sheet is placed after the zone map shows)
            Fragment[] sheet = new Fragment[1];
            assertTrue("asks for a plate", waitFor(() -> (sheet[0] = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragmentContainer)) != null
                    && sheet[0].getView() != null && context.getString(R.string.choose_license_plate_action)
                    .equals(((TextView) sheet[0].getView().findViewById(R.id.licensePlateHintTv)).getText().toString())));
            sheet[0].getView().findViewById(R.id.licensePlateLayout).performClick();
            assertTrue("plates listed", waitFor(() -> shown(activity) instanceof ParkingLicensePlatesOverviewFragment
                    && ((ViewGroup) shown(activity).getView().findViewById(R.id.licensePlateRecyclerView)).getChildCount() == 2));
            ((ViewGroup) shown(activity).getView().findViewById(R.id.licensePlateRecyclerView)).getChildAt(1).performClick();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            View zone = shown(activity).getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
            zone.findViewById(R.id.startParkingButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.informationDialogConfirm).performClick();
            assertTrue("parked", waitFor(() -> service.getActiveParkingSession() != null));
            JSONObject session = new JSONObject(get("/sessions", token)).getJSONArray("content").getJSONObject(0);
            assertEquals("1011", session.getJSONObject("details").getString("location_code"));
            assertTrue(session.isNull("time_stop"));

            zone.findViewById(R.id.stopParkingButton).performClick();
            assertTrue("stopped", waitFor(() -> service.getActiveParkingSession() == null));
            assertEquals(session.getInt("id"), new JSONObject(get("/sessions", token)).getJSONArray("content").getJSONObject(0).getInt("id"));
            assertTrue(!new JSONObject(get("/sessions", token)).getJSONArray("content").getJSONObject(0).isNull("time_stop"));
        } finally {
            service.stop();
            Singletons.reset(Parking4411Service.Companion, Parking4411Service.class);
            Parking4411Api.INSTANCE.saveOAuthToken(context, null);
        }
    }
}
