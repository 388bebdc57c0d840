/*
 * Forwards a click on whatever view it is attached to into a click on the fragment's country
 * spinner, so the spinner's dropdown opens as if it had been tapped directly.
 */
package app.parking.onboarding.register;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenTwoFragment;

public final class CountryClickListener implements android.view.View.OnClickListener {
    public final ParkingOnboardingRegistrationScreenTwoFragment fragment;

    public CountryClickListener(ParkingOnboardingRegistrationScreenTwoFragment paramParkingOnboardingRegistrationScreenTwoFragment) {
        this.fragment = paramParkingOnboardingRegistrationScreenTwoFragment;
    }

    @Override
    public final void onClick(View paramView) {
        // The clicked view is ignored; the parameter is reused to hold the spinner that the
        // fragment finds by id.
        paramView = (AppCompatSpinner)this.fragment.findView(R.id.countrySelecter);
        paramView.performClick();
    }
}
