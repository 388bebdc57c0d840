/*
 * Handles taps on the two containers of a RouteView. The action number it is created with decides
 * the behaviour, and the view is passed in as target. Action 0 starts RouteActivity with the
 * view's context. Action 1 shows a RouteBottomSheet and stores it in the view's routeBottomSheet
 * field, so only one sheet is open at a time.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.drivemode.view.RouteViewClearAction;
import app.route.RouteService;
import app.main.core.ui.sheet.dismiss.CallbackDismissListener;

import nl.talririx.R;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.fmcore.controllers.bottomsheets.route.RouteBottomSheet;

/**
 * Click handler of a {@link RouteView}: action 0 opens the route search, action 1 shows the route bottom sheet.
 */
public final class RouteClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;
    
    @Override
    public final void onClick(final View clicked) {
        if (action != 0) {
            if (action != 1) {
                // Any action other than 0 or 1 ends in a NullPointerException, because throwing
                // null raises one.
                throw null;
            }
            final RouteService routeService = ((RouteView) target).routeService;
            // Nothing happens without an active route or while routeBottomSheet is still set, so
            // that field must go back to null before a later tap can open a new sheet.
            if (routeService != null && routeService.getActiveRoute() != null) {
                final RouteView routeView = (RouteView) target;
                if (routeView.routeBottomSheet == null) {
                    final RouteBottomSheet sheet = new RouteBottomSheet();
                    routeView.routeBottomSheet = sheet;
                    final RouteViewClearAction clearAction = new RouteViewClearAction(routeView);
                    sheet.setDismissListener(new CallbackDismissListener(clearAction));
                    final Context context = routeView.getContext();
                    sheet.show(context);
                }
            }
            return;
        }
        final LinearLayout notActive = (LinearLayout) ((RouteView) target)._$_findCachedViewById(R.id.containerRouteNotActive);
        notActive.getWidth();
        final RelativeLayout routeView = (RouteView) target;
        final Intent intent = new Intent(routeView.getContext(), RouteActivity.class);
        ContextCompat.startActivity(routeView.getContext(), intent, null);
    }
    
    public RouteClickListener(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }
}
