package app.elmenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.alert.PreferenceKeys;
import app.drivestate.DriveStateService;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.singleton.Singletons;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;

/** The main screen's map pins the parked car where the user stopped, and takes the pin away when driving. */
@RunWith(RobolectricTestRunner.class)
public class ElmeNexOverlayTest {
    private static final String LAYER = "parked-car-symbol-bottom-layer";
    private ActivityController<MainDrawerActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        LocationHistory.lastLocation = null;
        // the drive state service is one per process: the next test gets a fresh one
        DriveStateService.Companion.getInstance(RuntimeEnvironment.getApplication()).stop();
        Singletons.reset(DriveStateService.Companion, DriveStateService.class);
        // the drive-state bus replays its last value to later subscribers (the map's message pins hide while driving)
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.UNKNOWN);
    }

    /** Waits (5 s at most) until the parked-car layer shows a pin at the point, or shows none. */
    private static boolean pinShown(MapboxMap map, LatLng point, boolean expected) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(point).zoom(14).build()));
            PointF screen = map.getProjection().toScreenLocation(point);
            if (map.queryRenderedFeatures(screen, LAYER).isEmpty() != expected) return true;
        }
        return false;
    }

    @Test
    public void stoppingPinsTheCarAndDrivingRemovesThePin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Singletons.reset(DriveStateService.Companion, DriveStateService.class);
        LatLng parked = new LatLng(51.5 + (System.nanoTime() % 100000) / 1e6, 4.4);
        // where the location service last saw the user
        PreferenceKeys.lastKnownLatS.putString(app, String.valueOf(parked.getLatitude()));
        PreferenceKeys.lastKnownLngS.putString(app, String.valueOf(parked.getLongitude()));
        Location fix = GpsFix.at(parked.getLatitude(), parked.getLongitude());
        fix.setSpeed(0f);
        LocationHistory.lastLocation = fix;

        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = controller.get().getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        MapboxMapFragment map = (MapboxMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.mainMapFragmentContainer);
        MapboxMap mapboxMap = MapboxMapFragment.getMapController(map).mapboxMap;

        // the drive state service starts idle: the car is parked where the user was last seen
        LocationBusHub.getBusRealTime().subject.onNext(fix);
        DriveStateService.Companion.getInstance(app).start();
        assertTrue("no pin where the car stopped", pinShown(mapboxMap, parked, true));

        // driving off (18 km/h)
        Location moving = new Location(fix);
        moving.setSpeed(5f);
        LocationBusHub.getBusRealTime().subject.onNext(moving);
        assertTrue("the pin stayed while driving", pinShown(mapboxMap, parked, false));
    }
}
