/*
 * Receives the destination chosen in the route bottom sheet and passes it, together with the
 * delete flag, to the fragment held by the owner.
 */
package app.route.parking;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.controllers.bottomsheets.route.SelectRouteBottomSheet;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSheetListener implements SelectRouteBottomSheet.OnRouteSelectedListener {
    public final RouteFragmentHolder owner;

    public RouteSheetListener(RouteFragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onRouteSelected(Destination updatedDestination, boolean deleteDestination) {
        // Updates arriving after the fragment is no longer added are dropped.
        if(!owner.fragment.isAdded()) {
            return;
        }
        RouteSelectFragment rs = owner.fragment;
        // Throws on a null destination instead of forwarding it to updateDestination.
        Intrinsics.checkExpressionValueIsNotNull(updatedDestination, "updatedDestination");
        rs.updateDestination(updatedDestination, deleteDestination);
    }
}
