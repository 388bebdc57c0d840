/*
 * Confirmation-dialog callback that leaves the current screen by popping the fragment's navigation
 * back stack and then dismisses the dialog that invoked it.
 */
package app.parking.creditcard;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

public final class DismissAndCloseAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final ParkingAddPaymentSepaFragment fragment;

    public DismissAndCloseAction(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment) {
        super(1);
        this.fragment = parkingAddPaymentSepaFragment;
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        dismissAndClose(dialog);
        return Unit.INSTANCE;
    }

    public final void dismissAndClose(ConfirmationDialog confirmationDialog) {
        // A null dialog fails the Kotlin non-null check and throws before any navigation happens.
        if (confirmationDialog == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        }
        // Navigation runs first, so the dialog is dismissed only after the back stack has already
        // changed.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
        confirmationDialog.dismiss();
    }
}
