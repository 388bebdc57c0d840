package app.route.parking;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.controllers.bottomsheets.route.SelectRouteBottomSheet;
import nl.talririx.fmcore.models.data.destinations.Destination;

import s0.v.c.k;

public final class RouteSheetListener implements SelectRouteBottomSheet.OnDestinationUpdatedListener {
    public final RouteFragmentHolder owner;

    public RouteSheetListener(RouteFragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDestinationUpdated(Destination updatedDestination, boolean updatedDestination2) {
        // Updates arriving after the fragment is no longer added are dropped. The second boolean
        // argument is never used.
        if(!owner.fragment.isAdded()) {
            return;
        }
        RouteSelectFragment rs = owner.fragment;
        k.a(updatedDestination, "updatedDestination");
        RouteSelectFragment.updateDestination$default(rs, updatedDestination, false, 2);
    }
}
