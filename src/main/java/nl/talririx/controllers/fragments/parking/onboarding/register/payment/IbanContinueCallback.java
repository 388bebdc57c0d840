/*
 * Continue action for the IBAN verification dialog: it puts the dialog into its loading state,
 * then has the fragment held by the listener create a payment through the parking service, using
 * the context captured when the dialog was built.
 */
package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IbanContinueCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, Unit> {
    public final Context $context;
    public final SepaClickListener $listener;

    public IbanContinueCallback(Context context, SepaClickListener sepaClickListener) {
        super(1);
        this.$context = context;
        this.$listener = sepaClickListener;
    }

    @Override
    public Unit invoke(ConfirmationDialog spannableConfirmationDialog) {
        if (spannableConfirmationDialog == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Loading is shown before the request starts, so the dialog reflects the pending payment
        // call from the moment the user confirms.
        spannableConfirmationDialog.setLoading(true);
        ParkingOnboardingSelectPaymentFragment parkingOnboardingSelectPaymentFragment = this.$listener.fragment;
        Context context = this.$context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ParkingOnboardingSelectPaymentFragment.startPaymentBrowserAndDialog(parkingOnboardingSelectPaymentFragment, context);
        return Unit.INSTANCE;
    }
}
