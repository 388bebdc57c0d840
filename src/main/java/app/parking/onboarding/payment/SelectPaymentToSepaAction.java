/*
 * Describes the move from payment selection to the SEPA payment step, carrying a paymentId.
 * getArguments writes the id under "paymentId", the key that PaymentSepaFragmentArgs.fromBundle
 * reads on the receiving side. getActionId names the navigation action, and a NavController uses
 * both values when navigate is called with this object.
 */
package app.parking.onboarding.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentToSepaAction implements NavDirections {

    @NonNull
    public final String paymentId;

    public SelectPaymentToSepaAction(@NonNull String paymentId) {
        // Rejecting null here means getArguments never writes a null id, so the receiver's null
        // check is not triggered by this path.
        if (paymentId == null) {
            Intrinsics.checkParameterIsNotNull(paymentId, "paymentId");
            throw null;
        } else {
            this.paymentId = paymentId;
        }
    }

    /**
     * Converts the properties into a Bundle which can be passed to NavController.navigate(),
     * or set as the arguments of your Fragment.
     *
     * @return the properties as Bundle
     */
    @NonNull
    public Bundle getArguments() {
        // A new bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putString("paymentId", paymentId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_parkingOnboardingSelectPaymentFragment_to_parkingOnboardingPaymentSepaFragment;
    }

    /**
     * Compares two action, and returns 'true' if they are equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SelectPaymentToSepaAction) {
                SelectPaymentToSepaAction otherAction = (SelectPaymentToSepaAction) other;
                if (Intrinsics.areEqual(paymentId, otherAction.paymentId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Depends on paymentId only, in line with equals.
     */
    public int hashCode() {
        String id = paymentId;
        return id != null ? id.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActionParkingOnboardingSelectPaymentFragmentToParkingOnboardingPaymentSepaFragment(paymentId=" + paymentId + ")";
    }
}
