/*
 * Draws a given parking location on the owner's map fragment once Google Maps reports the map
 * loaded, so a draw request can wait until the map is ready.
 */
package app.parking.map;

import com.google.android.gms.maps.GoogleMap;

import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.services.parking.model.common.Parking4411Location;

public final class LocationMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
  public final Parking4411Location location;
  public final ParkingUpdateAction owner;

  public LocationMapLoadedCallback(Parking4411Location parking4411Location, ParkingUpdateAction parkingUpdateAction) {
    this.location = parking4411Location;
    this.owner = parkingUpdateAction;
  }

  @Override
  public final void onMapLoaded() {
    // The fragment is reached through the owning update action, so the draw goes to the fragment
    // that action was built with.
    this.owner.fragment.drawParkingLocation(this.location);
  }
}
