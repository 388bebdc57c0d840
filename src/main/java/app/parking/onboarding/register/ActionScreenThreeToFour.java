/*
 * Describes the navigation step from registration screen three to screen four, carrying a phone
 * number and an integer verification code. The constructor rejects a null phone number.
 * getArguments packs both values into a Bundle under the keys "phoneNumber" and
 * "verificationCode", and the destination must read them back under the same keys. equals,
 * hashCode and toString treat the two fields as one value.
 */
package app.parking.onboarding.register;

import android.os.Bundle;

import com.vtrafic.app.R;

public final class ActionScreenThreeToFour implements androidx.navigation.NavDirections {
    public final String phoneNumber;
    public final int verificationCode;

    /**
     * Kotlin's Intrinsics check throws when handed null, before any field is set, so a built
     * direction never holds a null phone number.
     */
    public ActionScreenThreeToFour(String paramString, int paramInt) {
        if (paramString != null) {
            phoneNumber = paramString;
            verificationCode = paramInt;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_parkingRegistrationScreenThree_to_ParkingRegistrationScreenFour;
    }

    @Override
    public Bundle getArguments() {
        Bundle localBundle = new Bundle();
        localBundle.putString("phoneNumber", phoneNumber);
        localBundle.putInt("verificationCode", verificationCode);
        return localBundle;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if ((paramObject instanceof ActionScreenThreeToFour)) {
                ActionScreenThreeToFour actionScreenThreeToFour = (ActionScreenThreeToFour) paramObject;
                // areEqual compares the phone numbers with equals, and both the number and the
                // code must match.
                if ((kotlin.jvm.internal.Intrinsics.areEqual((Object) phoneNumber, (Object) actionScreenThreeToFour.phoneNumber)) && (verificationCode == actionScreenThreeToFour.verificationCode))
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
        int i;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // Folds the code into the phone hash with the usual factor 31; for example, a phone hash
        // of 10 and code 1234 give 10 * 31 + 1234 = 1544.
        return i * 31 + verificationCode;
    }

    @Override
    public String toString() {
        StringBuilder localStringBuilder = new StringBuilder("ActionParkingRegistrationScreenThreeToParkingRegistrationScreenFour(phoneNumber=");
        localStringBuilder.append(phoneNumber);
        localStringBuilder.append(", verificationCode=");
        localStringBuilder.append(verificationCode);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
