/*
 * Handles route events for the parking map layout by recording whether a route exists and
 * refreshing the views.
 */
package app.parking.map2;

import app.cits.ViewAnimationsKt;

import nl.talririx.fmcore.models.eventbuses.RouteEvent;
import nl.talririx.views.parking.ParkingMapLayout;

import rx.functions.Action1;

// Route updates
public final class RouteEventListener<T> implements Action1<RouteEvent> {
	public final ParkingMapLayout mapLayout;

	public RouteEventListener(ParkingMapLayout mapLayout) {
		this.mapLayout = mapLayout;
	}

	@Override
	public void call(RouteEvent it) {
		// Route state 3 during an active session passes NavigationDetectedAction to
		// onGlobalLayout; hasRoute and the refresh below still run immediately.
		if ((it.getRouteState() == 3)
				&&
				(this.mapLayout.activeParkingSession != null)
		) {
			ViewAnimationsKt.onGlobalLayout(this.mapLayout, new NavigationDetectedAction(this));
		}

		this.mapLayout.hasRoute = it.getTalririxRoute() != null;
		ParkingMapLayout.refreshViews(this.mapLayout);
	}
}
