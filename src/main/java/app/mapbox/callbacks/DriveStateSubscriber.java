/*
 * Handles drive-state emissions: every state except IDLE sets the map controller's user padding to
 * 0.6, applies it and starts following the user, while IDLE changes nothing.
 */
package app.mapbox.callbacks;

import app.map.mapbox.MapboxMapController;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.models.enums.DriveState;

import rx.functions.Action1;

public final class DriveStateSubscriber implements Action1 {

    public final MapboxMapFragment fragment;

    public DriveStateSubscriber(MapboxMapFragment mapboxMapFragment) {
        this.fragment = mapboxMapFragment;
    }

    @Override
    public void call(Object obj) {
        DriveState driveState = (DriveState) obj;
        if (driveState != DriveState.IDLE) {
            MapboxMapController mapController = MapboxMapFragment.getMapController(this.fragment);
            // Comparing against 0.6 first means later non-idle emissions do nothing once that
            // padding is already set.
            if (mapController.userPadding != 0.6d) {
                mapController.userPadding = 0.6d;
                mapController.applyUserPadding(0.6d);
                mapController.startFollowingUser();
            }
        }
    }
}
