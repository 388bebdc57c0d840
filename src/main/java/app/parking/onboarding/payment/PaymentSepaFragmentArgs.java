/*
 * Carries the single required paymentId argument for the SEPA payment step and rebuilds it from a
 * navigation Bundle. fromBundle rejects a bundle that lacks the key or that holds null under it,
 * and the constructor rejects null, so every instance has a non-null id. equals and hashCode
 * depend on that id alone.
 */
package app.parking.onboarding.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class PaymentSepaFragmentArgs implements NavArgs {

    @NonNull
    public final String paymentId;

    public PaymentSepaFragmentArgs(@NonNull String paymentId) {
        // A null id ends in an exception before the field is set.
        if (paymentId == null) {
            Intrinsics.checkParameterIsNotNull(paymentId, "paymentId");
            throw null;
        } else {
            this.paymentId = paymentId;
        }
    }

    @NonNull
    public static final PaymentSepaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            throw null;
        } else {
            // The class loader is set before reading, so parcelled values are unpacked with this
            // app's classes.
            bundle.setClassLoader(PaymentSepaFragmentArgs.class.getClassLoader());
            // A missing key and a null value give different errors. For example, a bundle with
            // "paymentId" mapped to null passes this check but fails the null check below.
            if (!bundle.containsKey("paymentId")) {
                throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
            } else {
                String paymentId;
                paymentId = bundle.getString("paymentId");
                if (paymentId == null) {
                    throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
                } else {
                    return new PaymentSepaFragmentArgs(paymentId);
                }
            }
        }
    }

    /**
     * Value equality: the same reference is equal at once; otherwise both the type and paymentId
     * must match.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PaymentSepaFragmentArgs) {
                PaymentSepaFragmentArgs othr = (PaymentSepaFragmentArgs) other;
                if (Intrinsics.areEqual(paymentId, othr.paymentId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches equals, since equal ids give equal hashes.
     */
    public int hashCode() {
        String paymentId = this.paymentId;
        return paymentId != null ? paymentId.hashCode() : 0;
    }

    @NonNull
    public String toString() {
        return "ParkingOnboardingPaymentSepaFragmentArgs(paymentId=" + paymentId + ")";
    }
}
