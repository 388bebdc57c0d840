package app.parking.onboarding.payment;

import androidx.annotation.NonNull;

import com.vtrafic.app.R;

import m1.s.m;

public final class SepaNavActionsKt {

    @NonNull
    public static final m toOnboardingSelectPayment() {
        // This action carries no arguments. It leads from the SEPA screen back to payment
        // selection.
        return new m1.s.a(R.id.action_parkingSepaFragment_to_parkingOnboardingSelectPaymentFragment);
    }
}
