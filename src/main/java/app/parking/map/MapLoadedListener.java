/*
 * Finishes setting up the parking map when Google Maps reports it loaded, but only while the
 * fragment is still added. It recomputes padding, turns off the compass and zoom controls, and
 * enables gestures. It also registers the fragment's marker, camera and map-click listeners with
 * the map controller. It then starts the parking-update subscription if none exists yet, showing
 * the loader until ParkingUpdateAction handles the first update. Last, it records the current zoom
 * level.
 */
package app.parking.map;

import com.google.android.gms.maps.GoogleMap;

import app.map.markers.MapController;
import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

public final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {
  public final MapController mapWrapper;
  public final ParkingLocationMapFragment fragment;

  public MapLoadedListener(MapController mapController, ParkingLocationMapFragment parkingLocationMapFragment) {
    this.mapWrapper = mapController;
    this.fragment = parkingLocationMapFragment;
  }

  @Override
  public final void onMapLoaded() {
    // A load event that arrives after the fragment is detached does nothing.
    if (this.fragment.isAdded()) {
      this.fragment.updateMapPadding();
      ParkingLocationMapFragment parkingLocationMapFragment = this.fragment;
      MapController mapController = parkingLocationMapFragment.mapFragment.mapManager;
      // With no controller, no listeners are registered, but the subscription and zoom steps below
      // still run.
      if (mapController != null) {
        mapController.setCompassEnabled(false);
        mapController.setZoomControlsEnabled(false);
        mapController.setAllGesturesEnabled(true);
        MapController mapManager = parkingLocationMapFragment.mapFragment.mapManager;
        GoogleMap.OnMarkerClickListener onMarkerClickListener = parkingLocationMapFragment.onMarkerClickedListener;
        mapManager.markerClickListeners.add(onMarkerClickListener);
        GoogleMap.OnCameraMoveListener onCameraMoveListener = parkingLocationMapFragment.onCameraMoveListener;
        mapManager.cameraMoveListeners.add(onCameraMoveListener);
        GoogleMap.OnCameraIdleListener onCameraIdleListener = parkingLocationMapFragment.onCameraIdleListener;
        mapManager.cameraIdleListeners.add(onCameraIdleListener);
        GoogleMap.OnMapClickListener onMapClickListener = parkingLocationMapFragment.onMapClickListener;
        mapManager.mapClickListeners.add(onMapClickListener);
      }
      ParkingLocationMapFragment parkingLocationMapFragment2 = this.fragment;
      // Checking for an existing subscription keeps repeated map-load events from opening a second
      // one. ParkingUpdateAction.call turns the loading state off on every update.
      if (parkingLocationMapFragment2.getBus4411Subscription() == null) {
        NightmodeLinearLayout nightmodeLinearLayout = (NightmodeLinearLayout) parkingLocationMapFragment2.findCachedView(R.id.parkingOverlayLoader);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nightmodeLinearLayout, "parkingOverlayLoader");
        // 0 is View.VISIBLE.
        nightmodeLinearLayout.setVisibility(0);
        parkingLocationMapFragment2.setLoading(true);
        parkingLocationMapFragment2.setBus4411Subscription(Parking4411BusKt.getBus4411Update().subscribe(new ParkingUpdateAction(parkingLocationMapFragment2)));
      }
      ParkingLocationMapFragment parkingLocationMapFragment3 = this.fragment;
      MapController loadedMapController = this.mapWrapper;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loadedMapController, "this");
      // The zoom is read from the controller passed to the constructor, not from the fragment's
      // mapManager.
      parkingLocationMapFragment3.setCurrentZoomLevel(loadedMapController.getZoom());
    }
  }
}
