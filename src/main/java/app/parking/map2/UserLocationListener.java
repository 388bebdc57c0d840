/*
 * Caches each location update on the map layout without refreshing views; DriveStateListener reads
 * this value for its near parking check.
 */
package app.parking.map2;

import android.location.Location;

import nl.talririx.views.parking.ParkingMapLayout;

import rx.functions.Action1;

public final class UserLocationListener<T> implements Action1<Location> {
	public final ParkingMapLayout mapLayout;

	public UserLocationListener(ParkingMapLayout mapLayout) {
		this.mapLayout = mapLayout;
	}

	@Override
	public void call(Location it) {
		this.mapLayout.lastLocation = it;
	}
}
