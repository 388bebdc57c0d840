/*
 * Moves the parking map camera for the user location it holds. It uses CameraBoundsBuilder when a
 * parking location is selected and the map layout is found, and otherwise centres on the user at
 * zoom 17. The first update on the fragment jumps the camera; later ones animate it, or are stored
 * as pending while the map isn't ready. The zoom read afterwards is saved on the fragment, where
 * CameraBoundsBuilder reuses it.
 */
package app.parking.map;

import android.location.Location;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import app.map.markers.MapController;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

public final class ParkingMapCameraUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final /* synthetic */ Location $location;
    public final /* synthetic */ ParkingLocationMapFragment fragment;

    public ParkingMapCameraUpdater(ParkingLocationMapFragment parkingLocationMapFragment, Location location) {
        super(0);
        this.fragment = parkingLocationMapFragment;
        this.$location = location;
    }

    @Override // s0.v.b.a
    public kotlin.Unit invoke() {
        ParkingLocationMapFragment parkingLocationMapFragment = this.fragment;
        CameraUpdate cameraUpdate = (CameraUpdate) AppUtils.applyIfBothNonNull(parkingLocationMapFragment.getSelectedParkingLocation(), (RelativeLayout) parkingLocationMapFragment.findCachedView(R.id.mapLayout), new CameraBoundsBuilder(this));
        // A null result from applyIfBothNonNull falls back to centring on the user location at
        // zoom 17.
        if (cameraUpdate == null) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(AppUtils.toLatLng(this.$location), 17.0f);
        }
        if (cameraUpdate == null) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(AppUtils.toLatLng(this.$location), 17.0f);
        }
        MapController mapController = this.fragment.mapFragment.mapManager;
        // isFirstCameraUpdate is cleared right after the first move, so only the initial
        // positioning skips the animation.
        if (this.fragment.isFirstCameraUpdate) {
            mapController.moveCamera(cameraUpdate);
            this.fragment.isFirstCameraUpdate = false;
        } else {
            GoogleMap googleMap = mapController.googleMap;
            if (googleMap != null) {
                googleMap.animateCamera(cameraUpdate);
            } else {
                // With no GoogleMap yet, the update is kept in pendingCameraUpdate instead of
                // being dropped.
                mapController.pendingCameraUpdate = cameraUpdate;
            }
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapController, "this");
        parkingLocationMapFragment.setCurrentZoomLevel(mapController.getZoom());
        return kotlin.Unit.INSTANCE;
    }
}
