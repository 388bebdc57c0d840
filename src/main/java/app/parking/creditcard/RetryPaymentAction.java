/*
 * Confirmation-dialog callback that reopens IBAN verification on the stored fragment with the
 * stored context. The dialog it receives is only checked for null and is neither dismissed nor
 * cancelled here.
 */
package app.parking.creditcard;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

public final class RetryPaymentAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final Context context;
    public final ParkingAddPaymentSepaFragment fragment;

    public RetryPaymentAction(Context context, ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment) {
        super(1);
        this.context = context;
        this.fragment = parkingAddPaymentSepaFragment;
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        retry(dialog);
        return Unit.INSTANCE;
    }

    public final void retry(ConfirmationDialog confirmationDialog) {
        if (confirmationDialog == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment = this.fragment;
        Context context = this.context;
        // A null stored context fails this Kotlin check and throws before verification is
        // reopened.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ParkingAddPaymentSepaFragment.openIbanVerification(parkingAddPaymentSepaFragment, context);
    }
}
