/*
 * Copies the country code that matches the spinner's chosen row into the login-phone fragment's
 * selectedCountryCode field.
 */
package app.parking.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.parking.onboarding.login.ParkingOnboardingLoginPhoneFragment;

public final class CountrySpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final ParkingOnboardingLoginPhoneFragment fragment;

    public CountrySpinnerItemListener(ArrayAdapter adapter, ParkingOnboardingLoginPhoneFragment parkingOnboardingLoginPhoneFragment, ArrayList arrayList) {
        this.fragment = parkingOnboardingLoginPhoneFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes countryCodes directly, so the spinner's rows must follow that
        // array's order; picking row 2 stores countryCodes[2].
        this.fragment.selectedCountryCode = ParkingOnboardingLoginPhoneFragment.countryCodes[position];
    }

    /**
     * Losing the selection leaves the last stored code in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
