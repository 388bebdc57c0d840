/*
 * Holds the argument-free navigation direction from the SEPA step back to payment selection; each
 * call builds a new one.
 */
package app.parking.onboarding.payment;

import androidx.annotation.NonNull;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

public final class SepaNavActionsKt {

    @NonNull
    public static final NavDirections toOnboardingSelectPayment() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingSepaFragment_to_parkingOnboardingSelectPaymentFragment);
    }
}
