package app.parking.creditcard;

import android.app.Dialog;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment;

/**
 * Button actions for the ParkingPaymentCallback failure dialog. Variant 0 (try again) calls
 * ParkingPaymentFragment.startPaymentBrowserAndDialog again and leaves the dialog open; variant 1
 * (close) only dismisses the dialog.
 */
public final class PaymentRetryHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    // 0: try again, 1: close, which only dismisses the dialog
    public final int variant;
    /**
     * Has to be a ParkingPaymentCallback, since invoke casts it without a check.
     */
    public final Object callback;

    public PaymentRetryHandler(int variant, Object callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(ConfirmationDialog confirmationDialog) {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                // Throwing null raises a NullPointerException for any variant besides 0 and 1.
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
