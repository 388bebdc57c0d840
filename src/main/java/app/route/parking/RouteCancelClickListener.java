/*
 * Dialog button handler that drops the stored LFK alternative route, starts the currently selected
 * route instead, then cancels the dialog.
 */
package app.route.parking;

import android.content.DialogInterface;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class RouteCancelClickListener implements DialogInterface.OnClickListener {
    public final RouteSelectFragment fragment;

    public RouteCancelClickListener(RouteSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared first, so the fragment holds no LFK route by the time startCurrentSelectedRoute
        // runs.
        fragment.routeLFK = null;
        fragment.startCurrentSelectedRoute();
        dialog.cancel();
    }
}
