package app.parking.creditcard;

import android.app.Dialog;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

/**
 * SepaPaymentCallback passes this on network failure; it behaves the same as SepaRetryHandler.
 * Variant 0 (try again) restarts the payment flow; variant 1 (close) only dismisses the dialog.
 */
public final class SepaDismissHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    // 0: try again, 1: close, which only dismisses the dialog
    public final int variant;
    /**
     * Cast to SepaPaymentCallback in invoke; any other object throws ClassCastException.
     */
    public final Object callback;

    public SepaDismissHandler(int variant, Object callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(ConfirmationDialog confirmationDialog) {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                // Variants other than 0 or 1 end in a NullPointerException.
                throw null;
            }
            Dialog dialog = confirmationDialog;
            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(confirmationDialog, "it");
        SepaPaymentCallback sepaPaymentCallback = (SepaPaymentCallback) callback;
        ParkingAddPaymentSepaFragment.startPaymentBrowserAndDialog(sepaPaymentCallback.fragment, sepaPaymentCallback.context);
        return Unit.INSTANCE;
    }
}
