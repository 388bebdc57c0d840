/*
 * Moves the EU automatic speed trap map to the location at a given index. It stores that location
 * on the fragment, queues a camera animation to it, and replaces the fragment's marker with a new
 * pin titled from the last known location. It then queues a refresh of the navigation button
 * alpha. The fragment's previousMarker field is shared with UpdateMarkerTitleRunnable.
 */
package app.report.speedtrap;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapEUAutomaticFragment;

import app.state.LocationHistory;
import app.utils.LoggerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSpeedTrapMarkerRunnable implements Runnable {
    public final ReportSpeedTrapEUAutomaticFragment fragment;
    public final int index;

    public PlaceSpeedTrapMarkerRunnable(ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment, int i) {
        this.fragment = reportSpeedTrapEUAutomaticFragment;
        this.index = i;
    }

    @Override
    public final void run() {
        LatLng latLng;
        // The result is stored on the fragment first; every later step reads the location back
        // from that field.
        this.fragment.currentlySelectedLocation = ReportSpeedTrapEUAutomaticFragment.Companion.getLocationFor(this.fragment, this.index);
        Location selectedLocation = this.fragment.currentlySelectedLocation;
        if (selectedLocation != null) {
            latLng = LoggerProvider.AppUtils.toLatLng(selectedLocation);
        } else {
            latLng = null;
        }
        CameraPosition.Builder builder = CameraPosition.builder();
        Location bearingLocation = this.fragment.currentlySelectedLocation;
        // With no selected location the method ends in Intrinsics.throwNpe, a
        // NullPointerException, after the field has already been overwritten. With one, its
        // bearing, its position and the fragment's zoomLevel make up the camera position.
        if (bearingLocation != null) {
            CameraPosition cameraPosition = builder.bearing(bearingLocation.getBearing()).target(latLng).zoom(this.fragment.zoomLevel).build();
            Intrinsics.checkExpressionValueIsNotNull(cameraPosition, "newCameraPosition");
            // runOnUiThread runs the camera move at once when already on the UI thread, and
            // otherwise posts it.
            this.fragment.getActivity().runOnUiThread(new ShowCameraRunnable(this.fragment, cameraPosition));
            // Removing the old pin before adding the new one keeps the earlier selection's marker
            // off the map.
            Marker previousMarker = this.fragment.previousMarker;
            if (previousMarker != null) {
                previousMarker.remove();
            }
            Location lastLocation = LocationHistory.lastLocation;
            // Without a last known location no new marker is added and the alpha update is
            // skipped.
            if (lastLocation != null) {
                ReportSpeedTrapEUAutomaticFragment reportSpeedTrapEUAutomaticFragment = this.fragment;
                GoogleMap googleMap = reportSpeedTrapEUAutomaticFragment.googleMap;
                Marker marker = null;
                if (googleMap != null) {
                    MarkerOptions options = new MarkerOptions();
                    if (latLng == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    MarkerOptions markerOptions = options.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_mobiele_flitser));
                    Location markerLocation = reportSpeedTrapEUAutomaticFragment.currentlySelectedLocation;
                    if (markerLocation != null) {
                        marker = googleMap.addMarker(markerOptions.title(reportSpeedTrapEUAutomaticFragment.getMarkerTitle(lastLocation, markerLocation)));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // previousMarker becomes null when the map is not available, so later title and
                // info-window updates do nothing.
                reportSpeedTrapEUAutomaticFragment.previousMarker = marker;
                Marker newMarker = this.fragment.previousMarker;
                if (newMarker != null) {
                    newMarker.showInfoWindow();
                }
                this.fragment.getActivity().runOnUiThread(new UpdateSpeedTrapAlphaRunnable(this.fragment));
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
