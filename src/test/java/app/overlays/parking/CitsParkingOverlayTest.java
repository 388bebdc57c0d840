package app.overlays.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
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
import app.net.StandInServers;
import app.utils.AppUtils;
import kotlin.Unit;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.models.eventbuses.OffStreetParkingBus;

/**
 * The main map's C-ITS parking layer: the off-street parkings that the C-ITS server (the stand-in of
 * stubs/servers/cits.py) names near a place become pins of the layer.
 */
@RunWith(RobolectricTestRunner.class)
public class CitsParkingOverlayTest {
    private final CitsServiceRun cits = new CitsServiceRun();
    private ActivityController<MainDrawerActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        cits.stop();
        // the parking bus hands its last list to each new map
        OffStreetParkingBus.busOffStreetParking().emit(new ArrayList<>());
    }

    @Test
    public void parkingsNearAPlaceArePinnedOnTheMainMap() throws Exception {
        cits.start(false);
        // a place of this run's own: the stand-in keeps the parkings of every run
        long run = System.nanoTime() / 1000;
        LatLng gate = new LatLng(51.6 + run % 1300 / 1000.0, 4.6 + run / 1300 % 1800 / 1000.0);
        assertEquals(200, StandInServers.post("http://127.0.0.1:18005/parkings", "{\"id\":\"map-garage-" + run + "\",\"name\":\"Garage\","
                + "\"capacity\":20,\"totalCapacity\":100,\"gates\":[{\"open\":true,\"where\":{\"geoJSON\":{\"type\":\"Point\",\"coordinates\":["
                + gate.getLongitude() + "," + gate.getLatitude() + "]}}}]}"));
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = controller.get().getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        MapboxMap map = MapboxMapFragment.getMapController((MapboxMapFragment) screen.getChildFragmentManager()
                .findFragmentById(R.id.mainMapFragmentContainer)).mapboxMap;

        CitsManager.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getParkingsNear(AppUtils.createLocation(gate.getLatitude(), gate.getLongitude()), parkings -> Unit.INSTANCE);

        assertTrue("no pin at the parking's gate", CitsStandIn.waitFor(() -> {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(gate).zoom(14).build()));
            PointF point = map.getProjection().toScreenLocation(gate);
            return !map.queryRenderedFeatures(point, "cits-parkings-symbol-center-layer").isEmpty();
        }));
    }
}
