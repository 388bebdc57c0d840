/*
 * Starts the parking logout when the home fragment's confirmation dialog reports back. The dialog
 * stays open at this point; it is passed to LogoutCallback, which closes it after the service's
 * logoutCurrentUser call answers. The fragment and context are read from this object by
 * LogoutCallback.
 */
package app.parking.map;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;
import nl.talririx.services.parking.Parking4411Service;

public final class LogoutDialogCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, kotlin.Unit> {
    public final ParkingHomeFragment fragment;
    public final Context context;

    public LogoutDialogCallback(ParkingHomeFragment parkingHomeFragment, Context context) {
        super(1);
        this.fragment = parkingHomeFragment;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(ConfirmationDialog confirmationDialog) {
        if (confirmationDialog != null) {
            ((Parking4411Service) Parking4411Service.Companion.getInstance(this.context)).logoutCurrentUser(new LogoutCallback(this, confirmationDialog));
            return kotlin.Unit.INSTANCE;
        } else {
            // A null dialog fails the parameter check that names "dialog", and no logout request
            // is sent.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
    }
}
