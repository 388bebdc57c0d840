/*
 * Runs when RouteEventListener detects navigation during an active parking session. It forces the
 * parking dashboard view to GONE, asks that view to update, and shows a navigation detected
 * message on the map layout.
 */
package app.parking.map2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.views.Parking4411DashboardView;
import nl.talririx.views.parking.ParkingMapLayout;

public final class NavigationDetectedAction extends Lambda implements Function0 {
	public final RouteEventListener parent;

	public NavigationDetectedAction(RouteEventListener parent) {
		super(0);
		this.parent = parent;
	}

	@Override
	public Object invoke() {
		Parking4411DashboardView viewById = (Parking4411DashboardView) parent.mapLayout.findCachedView(R.id.parkingDashboardView);
		viewById.forcedVisibility = View.GONE;
		viewById.updateViewIfNeeded();
		ParkingMapLayout.showMessage(parent.mapLayout, com.vtrafic.app.R.string.parking_navigation_detected);
		return Unit.INSTANCE;
	}
}
