package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import app.core.ui.dialog.confirmation.SpannableConfirmationDialog;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class IbanCloseCallback extends l implements s0.v.b.l<SpannableConfirmationDialog, o> {
    /**
     * Holds no state, so one shared instance serves every IBAN verification dialog.
     */
    public static final IbanCloseCallback INSTANCE = new IbanCloseCallback();

    public IbanCloseCallback() {
        super(1);
    }

    @Override
    public o invoke(SpannableConfirmationDialog spannableConfirmationDialog) {
        if (spannableConfirmationDialog == null) {
            k.a("it");
            throw null;
        }
        // Close action only dismisses the dialog and starts no request.
        spannableConfirmationDialog.dismiss();
        return o.a;
    }
}
