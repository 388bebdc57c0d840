/*
 * Routes a click from one of six parking home buttons to its action, chosen by the index given at
 * construction. Indexes 0 to 2 navigate from the home fragment to another screen, 3 opens the
 * support page, 4 requests a web login token and 5 asks to disconnect the account. Each handled
 * branch then logs a click event labelled with its button.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import com.vtrafic.app.R;

import app.licenseplate.ParkingTokenBrowserCallback;
import app.utils.LoggerProvider;
import app.parking.map.ParkingHomeDirections;
import app.parking.map.ViewEnableCallback;


import androidx.navigation.ActionOnlyNavDirections;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.services.parking.Parking4411Api;

/* Click handler shared by the parking home buttons; index selects the action. */
public final class ParkingHomeClickAction implements View.OnClickListener {
    /**
     * This value is fixed for each listener, and only 0 to 5 are handled.
     */
    public final int index;
    /**
     * It is declared as Object but cast to ParkingHomeFragment in every branch, so any other type
     * fails with a ClassCastException on click.
     */
    public final Object target;

    public ParkingHomeClickAction(int buttonIndex, Object homeFragment) {
        this.index = buttonIndex;
        this.target = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            // safeNavigate is given an action-only direction, which carries just the action id and
            // no arguments.
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController((ParkingHomeFragment) this.target);
            ParkingHomeDirections.Companion companion = ParkingHomeDirections.Companion;
            LoggerProvider.AppUtils.safeNavigate(controller, new ActionOnlyNavDirections(R.id.action_parkingHomeFragment_to_parkingLicensePlatesOverviewFragment));
            // Each branch logs the same event name with a click parameter naming its button; only
            // the value differs.
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Kentekens")});
        } else if (i == 1) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController((ParkingHomeFragment) this.target);
            ParkingHomeDirections.Companion companion = ParkingHomeDirections.Companion;
            LoggerProvider.AppUtils.safeNavigate(controller, new ActionOnlyNavDirections(R.id.action_parkingHomeFragment_to_parkingHistoryFragment));
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Parkeerhistorie")});
        } else if (i == 2) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController((ParkingHomeFragment) this.target);
            ParkingHomeDirections.Companion companion = ParkingHomeDirections.Companion;
            LoggerProvider.AppUtils.safeNavigate(controller, new ActionOnlyNavDirections(R.id.action_parkingHomeFragment_to_parkingWalkthrough));
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Hoe werkt parkeren?")});
        } else if (i == 3) {
            // getContext returns null when the fragment is detached. In that case the support page
            // is skipped, but the click is still logged.
            Context context = ((ParkingHomeFragment) this.target).getContext();
            if (context != null) {
                ParkingHomeFragment.openParking4411SupportPage((ParkingHomeFragment) this.target, context);
            }
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Support")});
        } else if (i == 4) {
            Context context = ((ParkingHomeFragment) this.target).getContext();
            if (context != null) {
                // Disabled until the login token request has finished.
                view.setEnabled(false);
                ViewEnableCallback viewEnableCallback = new ViewEnableCallback(view);
                // The token request is given a callback built from the same context and the
                // wrapped view.
                Parking4411Api.INSTANCE.getWebLoginToken(context, new ParkingTokenBrowserCallback(context, viewEnableCallback));
            }
            // This is logged even when the context was null and no request was made.
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Jouw 4411 account")});
        } else if (i == 5) {
            Context context = ((ParkingHomeFragment) this.target).getContext();
            if (context != null) {
                // The confirmation step chooses its dialog based on whether a parking session is
                // active.
                ParkingHomeFragment.confirmDisconnectAccount((ParkingHomeFragment) this.target, context);
            }
            LoggerProvider.AppUtils.logFlurryEventWithParams("Parking - home", new StringParam[]{new StringParam("click", "Ontkoppel mijn 4411 account")});
        } else {
            // Any index outside 0 to 5 reaches this line, where throwing null raises a
            // NullPointerException.
            throw null;
        }
    }
}
