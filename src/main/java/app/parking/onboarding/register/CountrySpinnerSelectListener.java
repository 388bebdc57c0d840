/*
 * Copies the spinner's chosen position into the fragment's selectedCountry by indexing the
 * fragment's static countryCodes array. The spinner's items must therefore be in the same order as
 * that array.
 */
package app.parking.onboarding.register;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenTwoFragment;

public final class CountrySpinnerSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final ParkingOnboardingRegistrationScreenTwoFragment fragment;

    public CountrySpinnerSelectListener(ArrayAdapter paramArrayAdapter, ParkingOnboardingRegistrationScreenTwoFragment paramParkingOnboardingRegistrationScreenTwoFragment, ArrayList paramArrayList) {
        this.fragment = paramParkingOnboardingRegistrationScreenTwoFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position indexes countryCodes directly; for example, picking the third row (position
        // 2) stores countryCodes[2].
        fragment.selectedCountry = ParkingOnboardingRegistrationScreenTwoFragment.countryCodes[paramInt];
    }

    /**
     * When nothing is selected, selectedCountry keeps whatever value it last had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
