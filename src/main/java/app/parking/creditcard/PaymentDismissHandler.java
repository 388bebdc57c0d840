package app.parking.creditcard;

import android.app.Dialog;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment;

/**
 * Used by ParkingPaymentCallback when the response is unsuccessful, with the same logic as
 * PaymentRetryHandler. Variant 0 (try again) restarts the payment flow; variant 1 (close) only
 * dismisses the dialog.
 */
public final class PaymentDismissHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    // 0: try again, 1: close, which only dismisses the dialog
    public final int variant;
    /**
     * invoke casts this to ParkingPaymentCallback, so any other type throws ClassCastException.
     */
    public final Object callback;

    public PaymentDismissHandler(int variant, Object callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(ConfirmationDialog confirmationDialog) {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                // Only 0 and 1 are valid; anything else throws a NullPointerException.
                throw null;
            }
            Dialog dialog = confirmationDialog;
            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(confirmationDialog, "it");
        ParkingPaymentCallback parkingPaymentCallback = (ParkingPaymentCallback) callback;
        parkingPaymentCallback.fragment.startPaymentBrowserAndDialog(parkingPaymentCallback.context);
        return Unit.INSTANCE;
    }
}
