/*
 * Rebuilds screen three's phone number argument from the Bundle that ActionScreenTwoToThree
 * writes. fromBundle rejects each bad input in turn: a null bundle, a missing "phoneNumber" key,
 * and a null value stored under that key. Each case throws, so any instance it returns holds a
 * non-null number. Equality and hashing follow the phone number alone.
 */
package app.parking.onboarding.register;

import android.os.Bundle;

public final class ScreenThreeArgs implements androidx.navigation.NavArgs {
    public final String phoneNumber;

    public ScreenThreeArgs(String paramString) {
        if (paramString != null) {
            phoneNumber = paramString;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
    }

    public static final ScreenThreeArgs fromBundle(Bundle paramBundle) {
        if (paramBundle != null) {
            // Sets the bundle's class loader to this class's before anything is read from it,
            // since unparcelling values uses that loader.
            paramBundle.setClassLoader(ScreenThreeArgs.class.getClassLoader());
            // Checking the key first separates two cases: an empty bundle gives the "is missing"
            // error, while a bundle where putString("phoneNumber", null) was called gives the
            // "marked as non-null" error.
            if (paramBundle.containsKey("phoneNumber")) {
                String phone = paramBundle.getString("phoneNumber");
                if (phone != null) {
                    return new ScreenThreeArgs(phone);
                }
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        // A null bundle ends in Kotlin's Intrinsics check, which throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bundle");
        throw null;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if ((paramObject instanceof ScreenThreeArgs)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) phoneNumber, (Object) ((ScreenThreeArgs) paramObject).phoneNumber))
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = phoneNumber;
        if (str != null) {
            return str.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder localStringBuilder = new StringBuilder("ParkingOnboardingRegistrationScreenThreeFragmentArgs(phoneNumber=");
        localStringBuilder.append(phoneNumber);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
