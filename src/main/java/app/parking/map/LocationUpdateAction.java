/*
 * Handles each user location fix from an Rx stream. It stores the fix on the map fragment and fits
 * the camera on the first fix only. It keeps a single user marker on the map, moving that marker
 * on later fixes rather than adding a new one.
 */
package app.parking.map;

import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

public final class LocationUpdateAction<T> implements rx.functions.Action1<Location> {
  public final ParkingLocationMapFragment fragment;

  public LocationUpdateAction(ParkingLocationMapFragment parkingLocationMapFragment) {
    this.fragment = parkingLocationMapFragment;
  }

  @Override
  public void call(Location location) {
    ParkingLocationMapFragment fragment2 = this.fragment;
    fragment2.setUserLocation(location);
    // The flag is cleared right after the first adjustCamera, so later fixes never move the camera
    // again.
    if (fragment2.isFirstUserLocation) {
      fragment2.adjustCamera();
      this.fragment.isFirstUserLocation = false;
    }
    ParkingLocationMapFragment fragment3 = this.fragment;
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(location, "currentLocation");
    Marker marker = fragment3.userMarker;
    // Reusing the stored marker avoids stacking one marker per fix, and setVisible(true) shows it
    // again if it had been hidden.
    if (marker != null) {
      marker.setPosition(LoggerProvider.AppUtils.toLatLng(location));
      marker.setVisible(true);
      return;
    }
    LatLng latLng = LoggerProvider.AppUtils.toLatLng(location);
    // An anchor of 0.5, 0.5 centres the icon on the position instead of placing its bottom edge
    // there.
    Marker addMarker = fragment3.mapFragment.mapManager.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_position_low_zoom_level)).anchor(0.5f, 0.5f));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(addMarker, "mapFragment.baseMapWrapp\u2026     .anchor(0.5f, 0.5f))");
    // Storing the marker sends every later fix into the update branch above.
    fragment3.userMarker = addMarker;
  }
}
