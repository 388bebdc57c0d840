/*
 * A dialog button handler that leaves the SEPA step. It navigates the fragment back to payment
 * selection through AppUtils.safeNavigate, using the argument-free direction from
 * SepaNavActionsKt, and then dismisses the dialog it was given.
 */
package app.parking.onboarding.payment;

import org.jetbrains.annotations.NotNull;

import app.dialog.confirmation.ConfirmationDialog;
import app.utils.AppUtils;


import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentSepaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SepaDismissAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    public final ParkingOnboardingPaymentSepaFragment fragment;

    @NotNull
    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {

        AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), SepaNavActionsKt.toOnboardingSelectPayment());
        // The dismissal runs only after the navigation call returns.
        confirmationDialog.dismiss();
        return Unit.INSTANCE;
    }

    public SepaDismissAction(ParkingOnboardingPaymentSepaFragment fragment) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.fragment = fragment;
    }

}
