/*
 * Dialog action that leaves the SEPA add-payment screen. It pops the fragment's navigation back
 * stack and then dismisses the dialog that invoked it.
 */
package app.parking.creditcard;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.confirmation.ConfirmationDialog;
import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

public final class SepaCancelHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    public final ParkingAddPaymentSepaFragment fragment;

    public SepaCancelHandler(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment) {
        super(1);
        this.fragment = parkingAddPaymentSepaFragment;
    }

    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {
        Dialog dialog = confirmationDialog;
        // A null dialog fails the parameter check and throws before any navigation happens.
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
            throw null;
        } else {
            // Navigation runs before dismiss, so the back stack is popped even though the dialog
            // is still showing at that moment.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
}
