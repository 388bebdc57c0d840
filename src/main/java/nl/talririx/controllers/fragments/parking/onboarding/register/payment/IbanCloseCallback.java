/*
 * Dismisses the confirmation dialog it is given and returns Unit; the SEPA click listener passes
 * it as the close action of its IBAN verification dialog.
 */
package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IbanCloseCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ConfirmationDialog, Unit> {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final IbanCloseCallback INSTANCE = new IbanCloseCallback();

    public IbanCloseCallback() {
        super(1);
    }

    @Override
    public Unit invoke(ConfirmationDialog spannableConfirmationDialog) {
        if (spannableConfirmationDialog == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        spannableConfirmationDialog.dismiss();
        return Unit.INSTANCE;
    }
}
