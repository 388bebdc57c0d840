/*
 * Dialog button handler that opens the LFK voucher dialog for the stored fragment, context,
 * message and route, then cancels the dialog whose button was clicked.
 */
package app.route.parking;

import android.content.Context;
import android.content.DialogInterface;

import app.navigation.routeparts.RouteAnalyzer;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class RouteErrorClickListener implements DialogInterface.OnClickListener {
    public final RouteSelectFragment fragment;
    public final Context context;
    public final String message;
    public final RouteAnalyzer route;

    public RouteErrorClickListener(RouteSelectFragment fragment, Context context, String message, RouteAnalyzer route) {
        this.fragment = fragment;
        this.context = context;
        this.message = message;
        this.route = route;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All four values were captured at construction, so the voucher dialog reflects the state
        // when this listener was created, not when the button is pressed.
        RouteSelectFragment.showLFKVoucherDialog(fragment, context, message, route);
        dialog.cancel();
    }
}
