/*
 * Forwards a tap on another view to the country spinner of the phone-number screen by calling its
 * performClick, which opens the spinner's choices as though the spinner itself had been tapped.
 */
package app.register.args;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterPhoneNumberFragment;

public final class CountrySpinnerClickListener implements View.OnClickListener {
    public final RegisterPhoneNumberFragment fragment;

    public CountrySpinnerClickListener(RegisterPhoneNumberFragment registerPhoneNumberFragment) {
        this.fragment = registerPhoneNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        ((AppCompatSpinner) this.fragment.findView(R.id.registerPhoneNumberFragmentSpinner)).performClick();
    }
}
