/*
 * Map-ready callback for the are-you-safe screen: it marks the given position, centres the camera
 * on it, turns off every user gesture, applies the screen's map style when a Context exists and
 * finally stores the map on the fragment. Position and fragment are fixed at construction.
 */
package app.cyrevel;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import app.state.DriveSession;
import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnwbMapReadyCallback implements OnMapReadyCallback {
    public final AnwbAreYouSafeFragment fragment;
    public final LatLng position;

    public AnwbMapReadyCallback(AnwbAreYouSafeFragment anwbAreYouSafeFragment, LatLng latLng) {
        this.fragment = anwbAreYouSafeFragment;
        this.position = latLng;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        AnwbAreYouSafeFragment anwbAreYouSafeFragment = this.fragment;
        // anchor(0.5, 0.5) centres the icon on the position instead of the default bottom-centre
        // anchor.
        googleMap.addMarker(new MarkerOptions().position(this.position).icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_position_low_zoom_level)).anchor(0.5f, 0.5f));
        // moveCamera jumps to zoom level 14 on the marker without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.position, 14.0f));
        UiSettings uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "uiSettings");
        // Scroll, rotate, tilt and zoom gestures are all disabled so the view stays on the marker;
        // each step fetches UiSettings again, but all four act on the same map.
        uiSettings.setScrollGesturesEnabled(false);
        UiSettings uiSettings2 = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings2, "uiSettings");
        uiSettings2.setRotateGesturesEnabled(false);
        UiSettings uiSettings3 = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings3, "uiSettings");
        uiSettings3.setTiltGesturesEnabled(false);
        UiSettings uiSettings4 = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings4, "uiSettings");
        uiSettings4.setZoomGesturesEnabled(false);
        Context context = this.fragment.getContext();
        // With no Context, as when the fragment is detached, the style step is skipped while the
        // marker and camera set above remain.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            // The style choice receives DriveSession.serviceRunning, a static flag read at this
            // moment.
            AnwbAreYouSafeFragment.setMapStyle(googleMap, context, DriveSession.serviceRunning);
        }
        // The map is stored on the fragment only after marker, camera, gestures and style are set.
        anwbAreYouSafeFragment.googleMap = googleMap;
    }
}
