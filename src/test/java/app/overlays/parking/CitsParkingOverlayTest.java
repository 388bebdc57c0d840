package app.overlays.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.vtrafic.app.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cits2.CitsManager;
import app.collect.CitsServiceRun;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.route2.RouteServiceImpl;
import app.route2.RouteStandIn;
import app.state.LocationHistory;
import app.net.StandInServers;
import app.utils.AppUtils;
import kotlin.Unit;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.models.eventbuses.OffStreetParkingBus;

/**
 * The main map's C-ITS parking layer: the off-street parkings that the C-ITS server (the stand-in of
 * stubs/servers/cits.py) names near a place, or near the end of the route driven, become pins of the layer.
 */
@RunWith(RobolectricTestRunner.class)
public class CitsParkingOverlayTest {
    private final CitsServiceRun cits = new CitsServiceRun();
    private ActivityController<MainDrawerActivity> controller;

    @After
    public void close() {
        RouteServiceImpl.getInstance(RuntimeEnvironment.getApplication()).onStop();
        LocationHistory.lastLocation = null;
        if (controller != null) controller.pause().stop().destroy();
        cits.stop();
        // the parking bus hands its last list to each new map
        OffStreetParkingBus.busOffStreetParking().emit(new ArrayList<>());
    }

    private MapboxMap openMap() {
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = controller.get().getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        return MapboxMapFragment.getMapController((MapboxMapFragment) screen.getChildFragmentManager()
                .findFragmentById(R.id.mainMapFragmentContainer)).mapboxMap;
    }

    private static boolean pinned(MapboxMap map, LatLng place) throws Exception {
        return CitsStandIn.waitFor(() -> shown(map, place));
    }

    /** Whether the layer has a pin at the place now. */
    private static boolean shown(MapboxMap map, LatLng place) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(place).zoom(14).build()));
        PointF point = map.getProjection().toScreenLocation(place);
        return !map.queryRenderedFeatures(point, "cits-parkings-symbol-center-layer").isEmpty();
    }

    /** Posts an open garage with one gate at the place to the C-ITS stand-in. */
    private static void postGarage(String id, LatLng gate) throws Exception {
        assertEquals(200, StandInServers.post("http://127.0.0.1:18005/parkings", "{\"id\":\"" + id + "\",\"name\":\"Garage\","
                + "\"capacity\":20,\"totalCapacity\":100,\"gates\":[{\"open\":true,\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":["
                + gate.getLongitude() + "," + gate.getLatitude() + "]}}}]}"));
    }

    /** Within 2 km of the end of a route to Utrecht Centraal, the layer asks the server for the parkings near it; one at Amsterdam is not near. */
    @Test
    public void enteringTheDestinationZonePinsTheParkingsNearIt() throws Exception {
        cits.start(false);
        long run = System.nanoTime() / 1000;
        LatLng place = new LatLng(52.0894 + run % 1000 / 200000.0, 5.1101 + run / 1000 % 1000 / 200000.0);
        postGarage("station-garage-" + run, place);
        LatLng amsterdam = new LatLng(52.3791, 4.9003);
        postGarage("amsterdam-garage-" + run, amsterdam);
        MapboxMap map = openMap();
        RouteServiceImpl.getInstance(RuntimeEnvironment.getApplication()).startRoute(RouteStandIn.routesToUtrecht(RuntimeEnvironment.getApplication()).get(0));

        // the car drives on, a kilometre before the station
        Location near = GpsFix.at(52.0984, 5.1101);
        LocationHistory.lastLocation = near;
        LocationBusHub.getBusRealTime().emit(near);

        assertTrue("no pin near the destination", pinned(map, place));
        assertFalse("a parking at Amsterdam is pinned as near Utrecht", shown(map, amsterdam));
    }

    @Test
    public void parkingsNearAPlaceArePinnedOnTheMainMap() throws Exception {
        cits.start(false);
        // a place of this run's own: the stand-in keeps the parkings of every run
        long run = System.nanoTime() / 1000;
        LatLng gate = new LatLng(51.6 + run % 1300 / 1000.0, 4.6 + run / 1300 % 1800 / 1000.0);
        postGarage("map-garage-" + run, gate);
        MapboxMap map = openMap();

        CitsManager.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getParkingsNear(AppUtils.createLocation(gate.getLatitude(), gate.getLongitude()), parkings -> Unit.INSTANCE);

        assertTrue("no pin at the parking's gate", pinned(map, gate));
    }
}
