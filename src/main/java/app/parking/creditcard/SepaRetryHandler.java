package app.parking.creditcard;

import android.app.Dialog;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

/**
 * Handles both buttons of the retry dialog that SepaPaymentCallback shows on an unsuccessful
 * response. Variant 0 (try again) restarts the payment flow; variant 1 (close) only dismisses the dialog.
 */
public final class SepaRetryHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    // 0: try again, 1: close, which only dismisses the dialog
    public final int variant;
    /**
     * Must be a SepaPaymentCallback; invoke casts it unchecked and throws ClassCastException
     * otherwise.
     */
    public final Object callback;

    public SepaRetryHandler(int variant, Object callback) {
        super(1);
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(ConfirmationDialog confirmationDialog) {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                // Any variant other than 0 or 1 throws a NullPointerException here.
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
