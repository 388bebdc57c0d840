/*
 * Forwards a click on any view it is attached to into the login-phone fragment's country spinner,
 * so tapping that view opens the spinner's list as if the spinner itself were tapped.
 */
package app.parking.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.onboarding.login.ParkingOnboardingLoginPhoneFragment;

public final class CountrySpinnerClickListener implements View.OnClickListener {
    public final ParkingOnboardingLoginPhoneFragment fragment;

    public CountrySpinnerClickListener(ParkingOnboardingLoginPhoneFragment parkingOnboardingLoginPhoneFragment) {
        this.fragment = parkingOnboardingLoginPhoneFragment;
    }

    /**
     * The clicked view is ignored; the spinner is found by id again on each click.
     */
    @Override
    public final void onClick(View view) {
        ((AppCompatSpinner) this.fragment.findView(R.id.countrySelecter)).performClick();
    }
}
