/*
 * Callback given to a confirmation dialog; it dismisses the dialog it receives and returns Unit.
 */
package nl.talririx.controllers.fragments.parking.payment;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;

public final class DismissHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, kotlin.Unit> {
    /**
     * Holds no state, so SepaClickListener reuses this one instance as its dialog's close action.
     */
    public static final nl.talririx.controllers.fragments.parking.payment.DismissHandler INSTANCE = new DismissHandler();
    
    @java.lang.Override()
    public Unit invoke(ConfirmationDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
    
    public DismissHandler() {
        super(1);
    }
}
