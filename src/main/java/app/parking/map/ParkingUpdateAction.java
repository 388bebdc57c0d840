/*
 * Reacts to each parking update from the bus. With an active session it selects and draws the
 * session's location, marks the licence plate selected and removes the camera overlay layer.
 * Without a session it installs map settings that draw the parking overlay. isOverlayDrawn stops
 * either switch from repeating on later updates. Every update ends by recording the session and
 * refreshing the location info.
 */
package app.parking.map;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import app.map.markers.MapController;
import app.map.layer.MapSettings;
import app.overlays.parking.Parking4411MapOverlay;
import app.singleton.SingletonHolder;
import nl.talririx.controllers.fragments.base.map.BaseMapFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.models.enums.LicensePlateState;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.common.Parking4411Location;

public final class ParkingUpdateAction<T> implements rx.functions.Action1<Parking4411Update> {
  public final ParkingLocationMapFragment fragment;

  public ParkingUpdateAction(ParkingLocationMapFragment parkingLocationMapFragment) {
    this.fragment = parkingLocationMapFragment;
  }

  @Override
  public void call(Parking4411Update parking4411Update) {
    ParkingLocationMapFragment fragment2 = this.fragment;
    // Any update, with or without a session, ends the loading state that MapLoadedListener starts
    // when it subscribes.
    fragment2.setLoading(false);
    if (parking4411Update.getActiveParkingSession() != null) {
      SingletonHolder singletonHolder = Parking4411Service.Companion;
      View view = fragment2.currentView;
      // currentView is a late-initialised property, so reading it before it is set throws instead
      // of continuing.
      if (view == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentView");
        throw null;
      }
      Context context = view.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "currentView.context");
      // The location comes from the service, not from the update. When it is null nothing is
      // selected or drawn, but the plate state and overlay still change below.
      Parking4411Location activeParkingSessionLocation = ((Parking4411Service) singletonHolder.getInstance(context)).getActiveParkingSessionLocation();
      if (activeParkingSessionLocation != null) {
        ParkingLocationMapFragment parkingLocationMapFragment = this.fragment;
        parkingLocationMapFragment.setSelectedParkingLocation(activeParkingSessionLocation);
        MapController mapController = parkingLocationMapFragment.mapFragment.mapManager;
        GoogleMap.OnMapLoadedCallback onMapLoadedCallback = new LocationMapLoadedCallback(activeParkingSessionLocation, this);
        // A non-null googleMap means the map has loaded, so the draw runs at once. Otherwise the
        // callback is added to the controller's mapLoadedCallbacks list.
        if (mapController.googleMap != null) {
          onMapLoadedCallback.onMapLoaded();
        } else {
          mapController.mapLoadedCallbacks.add(onMapLoadedCallback);
        }
      }
      this.fragment.setLicensePlateState(LicensePlateState.SELECTED);
      ParkingLocationMapFragment fragment3 = this.fragment;
      // The flag is cleared even when cameraLayer is null, so the next update without a session
      // installs the overlay settings again.
      if (fragment3.isOverlayDrawn) {
        app.map.layer.MapLayerManager layerManager = fragment3.mapFragment.presenter;
        Parking4411MapOverlay parking4411MapOverlay = layerManager.cameraLayer;
        if (parking4411MapOverlay != null) {
          layerManager.layers.remove(parking4411MapOverlay);
        }
        fragment3.isOverlayDrawn = false;
      }
    } else {
      ParkingLocationMapFragment parkingLocationMapFragment2 = this.fragment;
      if (!parkingLocationMapFragment2.isOverlayDrawn) {
        BaseMapFragment mapFragment = parkingLocationMapFragment2.mapFragment;
        // These settings turn off the drive camera, use the fragment as the parkingZones source
        // and enable the parking4411 layer. They are kept as the map fragment's eventHelper and
        // also applied to the presenter.
        MapSettings parkingMapLayer = new MapSettings();
        parkingMapLayer.driveCamera = false;
        parkingMapLayer.parkingZones = parkingLocationMapFragment2;
        parkingMapLayer.parking4411 = true;
        mapFragment.eventHelper = parkingMapLayer;
        app.map.layer.MapLayerManager layerManager = mapFragment.presenter;
        if (layerManager != null) {
          layerManager.applySettings(parkingMapLayer);
        }
        // The flag is set even when the presenter is null, so later updates do not apply the
        // settings again.
        parkingLocationMapFragment2.isOverlayDrawn = true;
      }
    }
    ParkingLocationMapFragment parkingLocationMapFragment4 = this.fragment;
    // This is null when the update has no active session.
    parkingLocationMapFragment4.previousParkingSession = parking4411Update.getActiveParkingSession();
    this.fragment.updateSelectedParkingLocationInfo(null);
  }
}
