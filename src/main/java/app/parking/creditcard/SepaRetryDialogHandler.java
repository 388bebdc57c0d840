/*
 * Dialog action that retries the SEPA payment flow. It calls
 * ParkingAddPaymentSepaFragment.startPaymentBrowserAndDialog with the stored fragment and Context
 * and does not dismiss the dialog.
 */
package app.parking.creditcard;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.confirmation.ConfirmationDialog;
import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

public final class SepaRetryDialogHandler extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {

    public final ParkingAddPaymentSepaFragment fragment;
    public final Context context;

    /**
     * The fragment and Context are kept for the handler's lifetime; this Context is the one later
     * passed to the restart.
     */
    public SepaRetryDialogHandler(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment, Context context) {
        super(1);
        this.fragment = parkingAddPaymentSepaFragment;
        this.context = context;
    }

    @Override
    public Unit invoke(ConfirmationDialog confirmationDialog) {
        // A null dialog is rejected here; otherwise the dialog argument is not used.
        Intrinsics.checkParameterIsNotNull(confirmationDialog, "it");
        ParkingAddPaymentSepaFragment.startPaymentBrowserAndDialog(this.fragment, this.context);
        return Unit.INSTANCE;
    }
}
