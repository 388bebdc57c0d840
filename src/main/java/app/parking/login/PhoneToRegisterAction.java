/*
 * Describes the move from the login-phone screen to the parking register activity. The argument
 * bundle carries a single boolean under "goToScreenTwo", and the no-argument constructor sets that
 * flag to false.
 */
package app.parking.login;

import android.os.Bundle;

import com.vtrafic.app.R;

import androidx.navigation.NavDirections;

public final class PhoneToRegisterAction implements NavDirections {
    public final boolean goToScreenTwo;

    public PhoneToRegisterAction(boolean goToScreenTwo) {
        this.goToScreenTwo = goToScreenTwo;
    }

    public PhoneToRegisterAction() {
        goToScreenTwo = false;
    }

    @Override
    public int getActionId() {
        return R.id.action_ParkingOnboardingLoginPhoneFragment_to_parkingRegisterActivity;
    }

    @Override
    public Bundle getArguments() {
        // The flag is written on every call, so the bundle holds goToScreenTwo even when it is
        // false.
        Bundle result = new Bundle();
        result.putBoolean("goToScreenTwo", this.goToScreenTwo);
        return result;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, which agrees with equals, since equals compares
        // only the flag.
        boolean z = this.goToScreenTwo;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneToRegisterAction)) {
            return false;
        }
        if (this.goToScreenTwo != ((PhoneToRegisterAction) other).goToScreenTwo) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionParkingOnboardingLoginPhoneFragmentToParkingRegisterActivity(goToScreenTwo=");
        stringBuilder.append(this.goToScreenTwo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
