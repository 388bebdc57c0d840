/*
 * Carries the paymentId navigation argument for the SEPA payment screen and compares by value.
 * fromBundle builds an instance from a Bundle and requires the key to be present.
 */
package app.parking.creditcard;

import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;

public final class ParkingAddPaymentSepaFragmentArgs implements androidx.navigation.NavArgs {
    public final String paymentId;

    public ParkingAddPaymentSepaFragmentArgs(String sepaPaymentId) {
        this.paymentId = sepaPaymentId;
    }

    public static final ParkingAddPaymentSepaFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The class loader is set before reading, so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ParkingAddPaymentSepaFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked. A key mapped to null still gives args with a null
        // paymentId.
        if (!bundle.containsKey("paymentId")) {
            throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("paymentId");
        return new ParkingAddPaymentSepaFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two args are equal when their paymentIds are equal or both null, which matches hashCode
        // returning 0 for null.
        if (this != obj) {
            if (obj instanceof ParkingAddPaymentSepaFragmentArgs) {
                ParkingAddPaymentSepaFragmentArgs parkingAddPaymentSepaFragmentArgs = (ParkingAddPaymentSepaFragmentArgs) obj;
                if (Intrinsics.areEqual(this.paymentId, parkingAddPaymentSepaFragmentArgs.paymentId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.paymentId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ParkingAddPaymentSepaFragmentArgs(paymentId=").append(this.paymentId).append(")").toString();
    }
}
