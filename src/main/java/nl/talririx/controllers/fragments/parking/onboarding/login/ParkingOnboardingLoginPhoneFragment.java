package nl.talririx.controllers.fragments.parking.onboarding.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.model.enums.UserCountries;
import app.parking.login.CountrySpinnerClickListener;
import app.parking.login.CountrySpinnerItemListener;
import app.parking.login.PhoneToPasswordAction;
import app.parking.login.PhoneToRegisterAction;
import com.vtrafic.app.R;
import core.app.common.extensions.helpers.AppHelpers;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenTwoFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

/**
 * First step of the parking log in: the country and phone number of the account, then on to its
 * password. Without an account the driver goes to the registration instead.
 */
public final class ParkingOnboardingLoginPhoneFragment extends BaseInputContinueButtonFragment {
    /** The countries offered, as UserCountries codes, in the spinner's order: those of registration step two. */
    public static final Integer[] countryCodes = ParkingOnboardingRegistrationScreenTwoFragment.countryCodes;
    public int selectedCountryCode;

    @Override
    public String getPageTitle() {
        return getString(R.string.action_login);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_login_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> flags = new ArrayList<>();
        for (Integer code : countryCodes) {
            flags.add(UserCountries.getFlag(code));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), R.layout.spinner_simple_list_item, flags);
        adapter.setDropDownViewResource(R.layout.spinner_simple_list_item);
        AppCompatSpinner spinner = (AppCompatSpinner) findView(R.id.countrySelecter);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CountrySpinnerItemListener(adapter, this, flags));
        findView(R.id.countrySelecterDropDownIcon).setOnClickListener(new CountrySpinnerClickListener(this));
        findView(R.id.phoneBottomText).setOnClickListener(clicked ->
                NavHostFragment.findNavController(this).navigate(new PhoneToRegisterAction(true)));
    }

    @Override
    public void onResume() {
        super.onResume();
        continueButtonValidator();
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) findView(R.id.continueBtn);
    }

    @Override
    public ImageView getInputCancelButton() {
        return (NightmodeImageView) findView(R.id.phoneNumberCancel);
    }

    @Override
    public EditText getTextInputEditText() {
        return (NightmodeEditText) findView(R.id.phoneNumberEditText);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) findView(R.id.phoneNumberLayout);
    }

    @Override
    public boolean continueButtonValidator() {
        EditText input = getTextInputEditText();
        boolean valid = Patterns.PHONE.matcher(input.getText()).matches() && input.length() >= 9;
        getContinueButton().setVisibility(valid ? View.VISIBLE : View.GONE);
        return valid;
    }

    @Override
    public void continueButtonClickAction() {
        Context context = getContext();
        if (context != null) {
            String prefix = UserCountries.getValues(this.selectedCountryCode).getMCountryPhoneCode();
            String number = AppHelpers.removeFirstSignIfNeeded(String.valueOf(getTextInputEditText().getText()), "0");
            NavHostFragment.findNavController(this).navigate(new PhoneToPasswordAction(prefix + number));
        }
    }
}
