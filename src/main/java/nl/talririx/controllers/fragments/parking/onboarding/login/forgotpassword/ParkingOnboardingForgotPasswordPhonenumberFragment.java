package nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword;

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

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.model.enums.UserCountries;
import app.parking.forgotpassword.nav.CountrySelectedListener;
import app.parking.forgotpassword.nav.CountrySpinnerClickListener;
import app.parking.forgotpassword.nav.PhoneNumberSendCallback;
import app.services.parking.ParkingService;
import com.vtrafic.app.R;
import core.app.common.extensions.helpers.AppHelpers;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenTwoFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

/**
 * First step of a forgotten parking password: the phone number of the account, to which the
 * parking API sends an SMS code.
 */
public final class ParkingOnboardingForgotPasswordPhonenumberFragment extends BaseInputContinueButtonFragment {
    /** The countries offered, as UserCountries codes, in the spinner's order: those of registration step two. */
    public static final Integer[] countryCodes = ParkingOnboardingRegistrationScreenTwoFragment.countryCodes;
    public int selectedCountry;

    public static final void setLoader(ParkingOnboardingForgotPasswordPhonenumberFragment fragment, boolean loading) {
        ((ProgressBar) fragment._$_findCachedViewById(R.id.continueBtnProgress)).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) fragment._$_findCachedViewById(R.id.continueBtn)).setText(loading ? "" : fragment.getString(R.string.action_continue));
    }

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
        AppCompatSpinner spinner = (AppCompatSpinner) _$_findCachedViewById(R.id.countrySelecter);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CountrySelectedListener(adapter, this, flags));
        _$_findCachedViewById(R.id.countrySelecterDropDownIcon).setOnClickListener(new CountrySpinnerClickListener(this));
        _$_findCachedViewById(R.id.phoneBottomText).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        continueButtonValidator();
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) _$_findCachedViewById(R.id.continueBtn);
    }

    @Override
    public ImageView getInputCancelButton() {
        return (NightmodeImageView) _$_findCachedViewById(R.id.phoneNumberCancel);
    }

    @Override
    public EditText getTextInputEditText() {
        return (NightmodeEditText) _$_findCachedViewById(R.id.phoneNumberEditText);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) _$_findCachedViewById(R.id.phoneNumberLayout);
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
            setLoader(this, true);
            _$_findCachedViewById(R.id.checkPhoneNumber).setVisibility(View.GONE);
            String prefix = UserCountries.getValues(this.selectedCountry).getMCountryPhoneCode();
            String phoneNumber = prefix + AppHelpers.removeFirstSignIfNeeded(String.valueOf(getTextInputEditText().getText()), "0");
            ParkingService.getParkingService(context).requestPasswordReset(phoneNumber)
                    .enqueue(new PhoneNumberSendCallback(context, phoneNumber, this));
        }
    }
}
