/*
 * Continue action for the IBAN verification dialog: it puts the dialog into its loading state,
 * then reaches the payment fragment through the stored click listener and asks it to create a
 * payment using the captured context.
 */
package nl.talririx.controllers.fragments.parking.payment;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;

public final class IbanConfirmHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, kotlin.Unit> {
    public final Context context;
    public final SepaClickListener listener;
    
    @java.lang.Override()
    public Unit invoke(ConfirmationDialog dialog) {
        // Loading is switched on before the request starts, and the dialog is left open here
        // rather than dismissed.
        dialog.setLoading(true);
        ParkingPaymentFragment fragment = listener.fragment;
        fragment.startPaymentBrowserAndDialog(context);
        return Unit.INSTANCE;
    }
    
    public IbanConfirmHandler(android.content.Context context, nl.talririx.controllers.fragments.parking.payment.SepaClickListener listener) {
        super(1);
        this.context = context;
        this.listener = listener;
    }
}
