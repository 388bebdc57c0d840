package app.parking.onboarding.register;

import app.ui.password.SessionResultListener;
import app.user.profile.UserProfile;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenOneFragment;

import s0.o;
import s0.v.b.l;

/**
 * Maps a session result to an account status. The success flag is ignored.
 */
public final class AccountStatusCallback implements SessionResultListener {
    public final l<? super ParkingOnboardingRegistrationScreenOneFragment.AccountStatus, o> callback;

    @Override
    public final void onSessionResult(boolean success,
                                      UserProfile profile) {
        // The order of checks matters: null profile, then null or empty email, then not validated,
        // then VALIDATED. A profile with no email is NO_EMAIL whatever its validation flag says.
        this.callback.invoke(profile == null ?
                 ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NO_ACCOUNT :
                     null == profile.getEmail() || profile.getEmail().length() == 0 ?
                         ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NO_EMAIL:
                    !profile.isEmailValidated() ?
                             ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.NOT_VALIDATED:
                        ParkingOnboardingRegistrationScreenOneFragment.AccountStatus.VALIDATED);
    }

    public AccountStatusCallback(l<? super ParkingOnboardingRegistrationScreenOneFragment.AccountStatus, o> callback) {
        this.callback = callback;
    }
}
