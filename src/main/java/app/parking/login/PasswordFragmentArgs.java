/*
 * Holds the phone number passed as a navigation argument to the login password screen, and
 * rebuilds it from a Bundle. Equality, hashing and toString all depend on that one field, so two
 * instances with the same number compare equal.
 */
package app.parking.login;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFragmentArgs implements androidx.navigation.NavArgs {
    public final String phoneNumber;

    /**
     * A null number throws before the field is set, so phoneNumber is never null once constructed.
     */
    public PasswordFragmentArgs(String phoneNumber) {
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
        this.phoneNumber = phoneNumber;
    }

    /**
     * A null bundle throws before any lookup. The bundle's class loader is set before reading, and
     * the "phoneNumber" key is required. A missing key and a key that holds null each throw
     * IllegalArgumentException, with different messages.
     */
    public static final PasswordFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        bundle.setClassLoader(PasswordFragmentArgs.class.getClassLoader());
        String string;
        if (bundle.containsKey("phoneNumber")) {
            string = bundle.getString("phoneNumber");
            if (string != null) {
                return new PasswordFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    @Override
    public int hashCode() {
        String str = this.phoneNumber;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(this == obj || ((obj instanceof PasswordFragmentArgs) && Intrinsics.areEqual((Object) this.phoneNumber, (Object) ((PasswordFragmentArgs) obj).phoneNumber)))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ParkingOnboardingLoginPasswordFragmentArgs(phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
