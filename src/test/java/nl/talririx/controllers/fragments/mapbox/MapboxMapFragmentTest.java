package nl.talririx.controllers.fragments.mapbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.LbaDialog;
import app.map.mapbox.MapboxMapController;
import app.map.overlay.SymbolMapOverlay;
import app.state.DriveSession;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.content.LBATextContent;
import nl.talririx.models.eventbuses.LBABus;
import nl.talririx.models.data.lba.geometry.LBAPoint;

/** The live map of the main screen (the map renderer is the stand-in of stubs/java/com/mapbox). */
@RunWith(RobolectricTestRunner.class)
public class MapboxMapFragmentTest {
    private ActivityController<MainDrawerActivity> controller;

    @After
    public void close() {
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>());
        RoadInfoBus.getBusMaxSpeed().emit(-1);
        if (controller != null) controller.pause().stop().destroy();
        DriveSession.currentDriveState = DriveState.UNKNOWN;
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.UNKNOWN);
    }

    private MapboxMapFragment openMap() {
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = controller.get().getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        return (MapboxMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.mainMapFragmentContainer);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Dragging the map stops following the user and shows the recentre button; the button follows again. */
    @Test
    public void draggingStopsFollowingAndRecentringFollowsAgain() {
        MapboxMapFragment map = openMap();
        MapboxMapController mapController = MapboxMapFragment.getMapController(map);
        View recentre = map.getView().findViewById(R.id.centerUserButton);
        MapView mapView = map.getView().findViewById(R.id.mapBoxMapView);
        assertTrue("the map does not follow the user", mapController.locationComponent.getCameraMode() != 8);
        assertEquals(View.GONE, recentre.getVisibility());

        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        touch(mapView, MotionEvent.ACTION_DOWN, x, y);
        touch(mapView, MotionEvent.ACTION_MOVE, x + 200, y + 100);
        touch(mapView, MotionEvent.ACTION_UP, x + 200, y + 100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(8, mapController.locationComponent.getCameraMode());
        assertEquals(View.VISIBLE, recentre.getVisibility());

        recentre.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("recentring did not follow the user again", mapController.locationComponent.getCameraMode() != 8);
        assertEquals(View.GONE, recentre.getVisibility());
    }

    /** A location-based message becomes a pin of the map's message overlay; tapping the pin opens its card. */
    @Test
    public void aMessagePinOpensItsCard() throws Exception {
        // the pins show while the user is not driving (an earlier test may have left the state, or the
        // drive-state bus, which replays its last value, driving)
        DriveSession.currentDriveState = DriveState.IDLE;
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.IDLE);
        MapboxMapFragment map = openMap();
        MapboxMapController mapController = MapboxMapFragment.getMapController(map);
        LBA lba = new LBA();
        lba.title = "Roadworks A2 " + System.nanoTime();
        lba.informative = true;
        lba.content = new LBATextContent("Use the exit before the works", "Read more", "http://127.0.0.1:18003/lba/info");
        LBAPoint point = new LBAPoint(1, 52.09, 5.12, 250, null);
        point.setLba(lba);
        lba.geometry.add(point);

        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>(Collections.singletonList(lba)));
        // the overlay builds its pins in the background and sets them on the main thread
        MapView mapView = map.getView().findViewById(R.id.mapBoxMapView);
        PointF screen = messagePinOnScreen(mapController);
        assertTrue("no pin for the message", !mapController.mapboxMap.queryRenderedFeatures(screen, "lba-symbol-bottom-layer").isEmpty());

        touch(mapView, MotionEvent.ACTION_DOWN, screen.x, screen.y);
        touch(mapView, MotionEvent.ACTION_UP, screen.x, screen.y);
        shadowOf(Looper.getMainLooper()).idle();

        LbaDialog card = (LbaDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the pin opened no card", card);
        assertSame(lba, card.lba);
        assertTrue(card.isShowing());
    }

    /** Beside another message whose point has the same two ids swapped, a message's pin opens its own card. */
    @Test
    public void aMessagePinOpensItsOwnCardBesideAMessageWithTheIdsSwapped() throws Exception {
        DriveSession.currentDriveState = DriveState.IDLE;
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.IDLE);
        MapboxMapFragment map = openMap();
        MapboxMapController mapController = MapboxMapFragment.getMapController(map);
        LBA[] lbas = {new LBA(), new LBA()};
        for (int i = 0; i < 2; i++) {
            // message 1 with point 2 far off, message 2 with point 1 here
            lbas[i].id = i + 1;
            lbas[i].informative = true;
            lbas[i].content = new LBATextContent("Message " + (i + 1), "Read more", "http://127.0.0.1:18003/lba/info");
            LBAPoint point = new LBAPoint(2 - i, 52.09 + 0.5 * (1 - i), 5.12, 250, null);
            point.setLba(lbas[i]);
            lbas[i].geometry.add(point);
        }
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>(java.util.Arrays.asList(lbas)));
        MapView mapView = map.getView().findViewById(R.id.mapBoxMapView);
        PointF screen = messagePinOnScreen(mapController);

        touch(mapView, MotionEvent.ACTION_DOWN, screen.x, screen.y);
        touch(mapView, MotionEvent.ACTION_UP, screen.x, screen.y);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(lbas[1], ((LbaDialog) ShadowDialog.getLatestDialog()).lba);
    }

    /** Each night or day switch loads a new map style: the map keeps one of each overlay, all drawn on the new style. */
    @Test
    public void nightAndDaySwitchesKeepOneOverlayEach() {
        MapboxMapController mapController = MapboxMapFragment.getMapController(openMap());
        int overlays = mapController.overlayManager.overlays.size();
        Style first = mapController.mapboxMap.getStyle();
        boolean night = mapController.inNightMode;
        NightmodeBus.getBusNightmodeActive().emit(!night);
        shadowOf(Looper.getMainLooper()).idle();
        NightmodeBus.getBusNightmodeActive().emit(night);
        shadowOf(Looper.getMainLooper()).idle();

        Style style = mapController.mapboxMap.getStyle();
        assertNotSame(first, style);
        assertEquals(overlays, mapController.overlayManager.overlays.size());
        for (SymbolMapOverlay overlay : mapController.overlayManager.overlays) {
            assertNotNull(overlay.getLayerIdPrefix(), style.getLayer(overlay.getSymbolCenterLayerId()));
        }
    }

    /** Beside the map's controls, the speed sign shows the road's speed limit and the search button opens the route search. */
    @Test
    public void theSpeedSignShowsTheLimitAndTheSearchButtonOpensTheRouteSearch() {
        MapboxMapFragment map = openMap();
        TextView speed = map.getView().findViewById(R.id.mapSpeedView);
        RoadInfoBus.getBusMaxSpeed().emit(80);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, speed.getVisibility());
        assertEquals("80", speed.getText().toString());

        map.getView().findViewById(R.id.mapSearchRouteButton).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Waits, with the camera on 52.09, 5.12, until the overlay has set a message pin there; gives that place on screen. */
    private static PointF messagePinOnScreen(MapboxMapController mapController) throws InterruptedException {
        PointF screen = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            mapController.mapboxMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(new com.mapbox.mapboxsdk.camera.CameraPosition.Builder().target(new LatLng(52.09, 5.12)).zoom(14).build()));
            screen = mapController.mapboxMap.getProjection().toScreenLocation(new LatLng(52.09, 5.12));
            if (!mapController.mapboxMap.queryRenderedFeatures(screen, "lba-symbol-bottom-layer").isEmpty()) break;
        }
        return screen;
    }
}
