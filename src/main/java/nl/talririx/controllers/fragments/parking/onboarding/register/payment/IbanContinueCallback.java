package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.content.Context;

import app.core.ui.dialog.confirmation.SpannableConfirmationDialog;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Continue action of the IBAN verification dialog: shows loading, then starts the payment login
 * through the fragment held by the listener.
 */
public final class IbanContinueCallback extends l implements s0.v.b.l<SpannableConfirmationDialog, o> {
    public final Context $context;
    public final SepaClickListener $listener;

    public IbanContinueCallback(Context context, SepaClickListener sepaClickListener) {
        super(1);
        this.$context = context;
        this.$listener = sepaClickListener;
    }

    @Override
    public o invoke(SpannableConfirmationDialog spannableConfirmationDialog) {
        if (spannableConfirmationDialog == null) {
            k.a("it");
            throw null;
        }
        // The dialog is not dismissed here; it stays open while loading.
        spannableConfirmationDialog.setLoading(true);
        ParkingOnboardingSelectPaymentFragment parkingOnboardingSelectPaymentFragment = this.$listener.fragment;
        Context context = this.$context;
        k.a((Object) context, "context");
        ParkingOnboardingSelectPaymentFragment.startPaymentBrowserAndDialog(parkingOnboardingSelectPaymentFragment, context);
        return o.a;
    }
}
