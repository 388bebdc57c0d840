package app.parking.onboarding.register;

import android.content.Context;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;

/**
 * What the registration chain after the log in needs: the password screen it navigates from and
 * the context of its calls.
 */
public final class SettingsWhenHostFragment {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;

    public SettingsWhenHostFragment(ParkingOnboardingRegistrationScreenFourFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
}
