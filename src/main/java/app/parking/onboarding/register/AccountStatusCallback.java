/*
 * Turns a session result into an account status for the first registration screen and passes that
 * status to the wrapped function.
 */
package app.parking.onboarding.register;

import app.ui.password.SessionResultListener;
import app.user.profile.UserProfile;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenOneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountStatusCallback implements SessionResultListener {
    public final Function1<? super ParkingOnboardingRegistrationScreenOneFragment.AccountStatus, Unit> callback;

    @Override
    public final void onSessionResult(boolean success,
                                      UserProfile profile) {
        // Only the profile is inspected, never the success flag. A null profile gives NO_ACCOUNT,
        // a null or empty email gives NO_EMAIL, an unvalidated email gives NOT_VALIDATED, and
        // anything else gives VALIDATED. For example, a validated profile whose email is "" still
        // gives NO_EMAIL.
        this.callback.invoke(profile == null ?
                 ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NO_ACCOUNT :
                     null == profile.getEmail() || profile.getEmail().length() == 0 ?
                         ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NO_EMAIL:
                    !profile.isEmailValidated() ?
                             ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NOT_VALIDATED:
                        ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.VALIDATED);
    }

    public AccountStatusCallback(Function1<? super ParkingOnboardingRegistrationScreenOneFragment.AccountStatus, Unit> callback) {
        this.callback = callback;
    }
}
