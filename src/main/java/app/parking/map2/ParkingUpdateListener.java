/*
 * Stores the active parking session from each update on the map layout, where the drive state and
 * route listeners read it, then refreshes the layout's views.
 */
package app.parking.map2;

import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.views.parking.ParkingMapLayout;

import rx.functions.Action1;

// Parking update
public final class ParkingUpdateListener<T> implements Action1<Parking4411Update> {
	public final ParkingMapLayout mapLayout;

	public ParkingUpdateListener(ParkingMapLayout mapLayout) {
		this.mapLayout = mapLayout;
	}

	@Override
	public void call(Parking4411Update it) {
		this.mapLayout.activeParkingSession = it.getActiveParkingSession();
		ParkingMapLayout.refreshViews(this.mapLayout);
	}
}
