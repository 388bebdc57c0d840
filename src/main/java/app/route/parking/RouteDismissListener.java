/*
 * When a dialog is dismissed, marks the fragment as using an LFK route with voucher and feeds the
 * stored route back as the only calculated route, then clears routeLFK.
 */
package app.route.parking;

import android.content.DialogInterface;

import app.navigation.routeparts.RouteAnalyzer;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class RouteDismissListener implements DialogInterface.OnDismissListener {
    public final RouteSelectFragment fragment;
    public final RouteAnalyzer route;

    public RouteDismissListener(RouteSelectFragment fragment, RouteAnalyzer route) {
        this.fragment = fragment;
        this.route = route;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.isLFKRouteWithVoucher = true;
        // The flag is set first, so it is already true while onRoutesSuccessfullyCalculated
        // handles the single-element list; the second argument is passed as null.
        fragment.onRoutesSuccessfullyCalculated(kotlin.collections.CollectionsKt.mutableListOf(new RouteAnalyzer[]{route}), null);
        // Cleared only after the route has been handed to the fragment.
        fragment.routeLFK = null;
    }
}
