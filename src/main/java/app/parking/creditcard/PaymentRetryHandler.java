package app.parking.creditcard;

import android.app.Dialog;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment;

/**
 * Button actions for the ParkingPaymentCallback failure dialog. Both variants call
 * ParkingPaymentFragment.startPaymentBrowserAndDialog again; variant 1 then dismisses the dialog,
 * variant 0 leaves it open.
 */
public final class PaymentRetryHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    // 0: button action, 1: action that also dismisses the dialog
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
            ParkingPaymentCallback parkingPaymentCallback = (ParkingPaymentCallback) callback;
            parkingPaymentCallback.fragment.startPaymentBrowserAndDialog(parkingPaymentCallback.context);
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(confirmationDialog, "it");
        ParkingPaymentCallback parkingPaymentCallback = (ParkingPaymentCallback) callback;
        parkingPaymentCallback.fragment.startPaymentBrowserAndDialog(parkingPaymentCallback.context);
        return Unit.INSTANCE;
    }
}
