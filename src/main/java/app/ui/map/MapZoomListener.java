/*
 * Handles the map's zoom-in and zoom-out buttons. When DriveSession.shouldFollowUser is set, each
 * press moves the stored base zoom preference one step, but only if the new value stays within the
 * map's zoom limit. Either way, the camera is then animated one zoom level through MapController
 * with a duration argument of 150. The fragment is asked to schedule hiding its side buttons
 * afterwards. The preference and the camera change independently, so the camera still zooms when
 * the stored level is already at its bound.
 */
package app.ui.map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import app.alerts.PreferenceKeys;
import app.map.markers.MapController;
import app.state.DriveSession;

import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.fmcore.views.map.MapZoomButton;

public class MapZoomListener implements MapZoomButton.ZoomListener {

    public final BaseMapFragment fragment;

    public MapZoomListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void zoomIn() {
        // Update the stored base zoom level used while following the user
        if (DriveSession.shouldFollowUser) {
            // Get the current zoom value
            float userZoom = PreferenceKeys.userBaseZoomLevel.get(fragment.getContext());

            // Increment the offset
            userZoom = userZoom + 1f;

            GoogleMap googleMap = fragment.mapManager.googleMap;
            float maxZoomLevel = googleMap == null ? -1f : googleMap.getMaxZoomLevel();
            // With no map, the bound is -1, so a value is stored only if it is -1 or lower. With a
            // max of 21, a stored 20 becomes 21, while a stored 21 would give 22 and is rejected.
            if (userZoom <= maxZoomLevel) {
                PreferenceKeys.userBaseZoomLevel.set(fragment.getContext(), userZoom);
            }
        }

        // Animate the camera one zoom level in
        MapController mapManager = fragment.mapManager;
        GoogleMap currentMap = mapManager.googleMap;
        if (currentMap != null && currentMap.getCameraPosition() != null) {
            CameraPosition cameraPosition = mapManager.googleMap.getCameraPosition();
            // Builder(cameraPosition) copies target, bearing and tilt, so only the zoom changes.
            mapManager.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(cameraPosition)
                    .zoom(cameraPosition.zoom + 1f).build()), 150);
        }

        // Runs after every press, whether or not the camera moved.
        fragment.scheduleSideButtonsHide();
    }

    @Override
    public void zoomOut() {
        // Update the stored base zoom level used while following the user
        if (DriveSession.shouldFollowUser) {
            // Get the current zoom value
            float userZoom = PreferenceKeys.userBaseZoomLevel.get(fragment.getContext());

            // Decrement the offset
            userZoom = userZoom - 1f;

            GoogleMap googleMap = fragment.mapManager.googleMap;
            float minZoomLevel = googleMap == null ? -1f : googleMap.getMinZoomLevel();
            // With no map, the bound is -1, so any new value of -1 or more is stored. With a min
            // of 2, a stored 3 becomes 2, while a stored 2 would give 1 and is rejected.
            if (userZoom >= minZoomLevel) {
                PreferenceKeys.userBaseZoomLevel.set(fragment.getContext(), userZoom);
            }
        }

        // Animate the camera one zoom level out
        MapController mapManager = fragment.mapManager;
        GoogleMap currentMap = mapManager.googleMap;
        if (currentMap != null && currentMap.getCameraPosition() != null) {
            CameraPosition cameraPosition = mapManager.googleMap.getCameraPosition();
            // Target, bearing and tilt are copied field by field, so only the zoom differs from
            // the current position.
            mapManager.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                    .zoom(cameraPosition.zoom - 1f).target(cameraPosition.target)
                    .bearing(cameraPosition.bearing).tilt(cameraPosition.tilt).build()), 150);
        }

        fragment.scheduleSideButtonsHide();
    }
}
