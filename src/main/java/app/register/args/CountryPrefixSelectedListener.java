/*
 * Spinner listener that, when a country is picked, looks up that country's phone prefix and shows
 * it in the prefix label of the phone-number screen. The spinner position indexes
 * RegisterPhoneNumberFragment.countryCodes directly, so the spinner's entries must stay in the
 * same order as that array.
 */
package app.register.args;

import android.view.View;
import android.widget.AdapterView;

import app.model.enums.UserCountries;
import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterPhoneNumberFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class CountryPrefixSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RegisterPhoneNumberFragment fragment;

    public CountryPrefixSelectedListener(RegisterPhoneNumberFragment registerPhoneNumberFragment) {
        this.fragment = registerPhoneNumberFragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        RegisterPhoneNumberFragment registerPhoneNumberFragment = this.fragment;
        String phonePrefix = UserCountries.getValues(RegisterPhoneNumberFragment.countryCodes[position]).getMCountryPhoneCode();
        ((NightmodeTextView) registerPhoneNumberFragment.findView(R.id.registerPhoneNumberFragmentNumberPrefix)).setText(phonePrefix);
    }
}
