/*
 * Describes the navigation step from registration screen two to screen three, carrying only the
 * phone number. getArguments writes it under "phoneNumber", the key that
 * ScreenThreeArgs.fromBundle reads on the other side. The constructor refuses null, and equality
 * and hashing depend on the number alone.
 */
package app.parking.onboarding.register;

import android.os.Bundle;

import com.vtrafic.app.R;

public final class ActionScreenTwoToThree implements androidx.navigation.NavDirections {
    public final String phoneNumber;

    /**
     * The Intrinsics check throws on null before the field is assigned.
     */
    public ActionScreenTwoToThree(String paramString) {
        if (paramString != null) {
            phoneNumber = paramString;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_parkingRegistrationScreenTwo_to_ParkingRegistrationScreenThree;
    }

    @Override
    public Bundle getArguments() {
        Bundle localBundle = new Bundle();
        // Renaming this key would make screen three's fromBundle throw its "missing argument"
        // error.
        localBundle.putString("phoneNumber", phoneNumber);
        return localBundle;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if ((paramObject instanceof ActionScreenTwoToThree)) {
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) phoneNumber, (Object) ((ActionScreenTwoToThree) paramObject).phoneNumber))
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
            // Returns the number's own hash, which keeps hashCode consistent with equals: two
            // directions with equal numbers hash alike.
            return str.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder localStringBuilder = new StringBuilder("ActionParkingRegistrationScreenTwoToParkingRegistrationScreenThree(phoneNumber=");
        localStringBuilder.append(phoneNumber);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
