/*
 * Finishes a parking logout once the service reports back. It closes the confirmation dialog,
 * resets the home fragment's internal values, turns parking off on the stored user profile and
 * finishes the activity. The Boolean result is unboxed but does not pick a path, so these steps
 * run for true and false alike.
 */
package app.parking.map;

import android.app.Activity;

import h.a.e.account.AccountProvider;
import app.dialog.confirmation.ConfirmationDialog;
import app.user.profile.UserProfile;

import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;

public final class LogoutCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final LogoutDialogCallback callback;
    public final ConfirmationDialog dialog;

    public LogoutCallback(LogoutDialogCallback logoutDialogCallback, ConfirmationDialog confirmationDialog) {
        super(1);
        this.callback = logoutDialogCallback;
        this.dialog = confirmationDialog;
    }

    @Override
    public kotlin.Unit invoke(Boolean loggedOut) {
        // Unboxing a null result throws here, before the dialog is cancelled.
        loggedOut.booleanValue();
        this.dialog.cancel();
        ParkingHomeFragment.resetInternalValues(this.callback.fragment, this.callback.context);
        UserProfile account = AccountProvider.getAccount(this.callback.context);
        // With no stored account, the parking flag is left alone and the remaining steps still
        // run.
        if (account != null) {
            account.setParkingEnabled(false);
        }
        Activity activity = this.callback.fragment.getActivity();
        // A fragment that is no longer attached has no activity to finish.
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
