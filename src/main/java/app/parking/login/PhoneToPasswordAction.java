/*
 * Describes the move from the login-phone screen to the login-password screen. The action id picks
 * the edge in the navigation graph, and the argument bundle carries the phone number under
 * "phoneNumber", the key that PasswordFragmentArgs.fromBundle reads back.
 */
package app.parking.login;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneToPasswordAction implements NavDirections {
    public final String phoneNumber;

    /**
     * A null number throws here, so getArguments never stores null.
     */
    public PhoneToPasswordAction(String phoneNumber) {
        if (phoneNumber != null) {
            this.phoneNumber = phoneNumber;
        } else {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_ParkingOnboardingLoginPhoneFragment_to_parkingOnboardingLoginPasswordFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing it does not affect this action.
        Bundle result = new Bundle();
        result.putString("phoneNumber", this.phoneNumber);
        return result;
    }

    @Override
    public int hashCode() {
        String str = this.phoneNumber;
        return str != null ? str.hashCode() : 0;
    }

    /**
     * Only the phone number is compared, because the action id never changes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneToPasswordAction)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.phoneNumber, (Object) ((PhoneToPasswordAction) other).phoneNumber);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionParkingOnboardingLoginPhoneFragmentToParkingOnboardingLoginPasswordFragment(phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
