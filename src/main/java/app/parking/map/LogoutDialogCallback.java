package app.parking.map;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;
import nl.talririx.services.parking.Parking4411Service;

/**
 * Confirm handler of the logout dialog. The dialog is not cancelled here; LogoutCallback cancels
 * it once the service's logout completes.
 */
public final class LogoutDialogCallback extends s0.v.c.l implements s0.v.b.l<ConfirmationDialog, s0.o> {
    public final ParkingHomeFragment fragment;
    public final Context context;

    public LogoutDialogCallback(ParkingHomeFragment parkingHomeFragment, Context context) {
        super(1);
        this.fragment = parkingHomeFragment;
        this.context = context;
    }

    @Override
    public s0.o invoke(ConfirmationDialog confirmationDialog) {
        // A null dialog always throws before any logout request.
        if (confirmationDialog != null) {
            ((Parking4411Service) Parking4411Service.Companion.getInstance(this.context)).logoutCurrentUser(new LogoutCallback(this, confirmationDialog));
            return s0.o.a;
        } else {
            s0.v.c.k.a("dialog");
            throw null;
        }
    }
}
