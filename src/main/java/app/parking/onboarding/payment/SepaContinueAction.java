/*
 * A dialog button handler for the SEPA payment step. When invoked, it restarts the fragment's
 * startPaymentBrowserAndDialog flow with the stored context and fragment. The dialog passed in is
 * neither used nor dismissed here.
 */
package app.parking.onboarding.payment;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentSepaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SepaContinueAction extends kotlin.jvm.internal.Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    public final Context context;
    public final ParkingOnboardingPaymentSepaFragment fragment;

    @NotNull
    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {
        Context context = this.context;
        // The check throws if the context is null, so the flow never starts without one.
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ParkingOnboardingPaymentSepaFragment.startPaymentBrowserAndDialog(fragment, context);
        return Unit.INSTANCE;
    }

    public SepaContinueAction(Context context, ParkingOnboardingPaymentSepaFragment fragment) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.context = context;
        this.fragment = fragment;
    }

}
