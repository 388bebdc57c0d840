package nl.talririx.controllers.fragments.parking.onboarding.register;

import core.app.common.extensions.helpers.AppHelpers;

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
import com.vtrafic.app.R;

import app.model.enums.UserCountries;
import app.utils.LoggerProvider;
import app.services.parking.ParkingService;
import app.parking.onboarding.register.CountryClickListener;
import app.parking.onboarding.register.CountrySpinnerSelectListener;
import app.parking.onboarding.register.ScreenTwoSubmitCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 +2\u00020\u0001:\u0001+B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010\u001b\u001a\u00020\u0016H\u0002J$\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001f2\b\u0010 \u001a\u0004\u0018\u00010!2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\b\u0010$\u001a\u00020\u0016H\u0016J\u001a\u0010%\u001a\u00020\u00162\u0006\u0010&\u001a\u00020\u001d2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\u0010\u0010'\u001a\u00020\u00162\u0006\u0010(\u001a\u00020\u0018H\u0002J\b\u0010)\u001a\u00020\u0016H\u0002J\b\u0010*\u001a\u00020\u0016H\u0002R\u0016\u0010\u0003\u001a\u0004\u0018\u00010\u00048VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0016\u0010\u0007\u001a\u0004\u0018\u00010\b8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\r\u001a\u0004\u0018\u00010\u000e8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u0016\u0010\u0011\u001a\u0004\u0018\u00010\u00128VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006,", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/register/ParkingOnboardingRegistrationScreenTwoFragment;", "Lnl/talririx/controllers/fragments/base/continuebutton/BaseInputContinueButtonFragment;", "()V", "continueButton", "Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "getContinueButton", "()Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "inputCancelButton", "Landroid/widget/ImageView;", "getInputCancelButton", "()Landroid/widget/ImageView;", "selectedCountry", "", "textInputEditText", "Landroid/widget/EditText;", "getTextInputEditText", "()Landroid/widget/EditText;", "textInputLayout", "Lcom/google/android/material/textfield/TextInputLayout;", "getTextInputLayout", "()Lcom/google/android/material/textfield/TextInputLayout;", "continueButtonClickAction", "", "continueButtonValidator", "", "getPageTitle", "", "handleContinueButton", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onViewCreated", "view", "setLoader", "state", "setUpSpinner", "setUpSpinnerIcon", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingRegistrationScreenTwoFragment extends BaseInputContinueButtonFragment {
    public static final Integer[] countryCodes = {Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(13), Integer.valueOf(12), Integer.valueOf(23)};
    public int selectedCountry;
    public HashMap _$_findViewCache;

    // Static entry point for toggling the loader of a given fragment
    public static final void setLoaderState(ParkingOnboardingRegistrationScreenTwoFragment fragment, boolean state) {
        fragment.setLoader(state);
    }

    @Override
    public String getPageTitle() {
        String title = getString(R.string.parking_enable_action);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.parking_enable_action)");
        return title;
    }

    @Override
    public void continueButtonClickAction() {
        if (isAdded()) {
            setLoader(true);
            Context context = getContext();
            if (context != null) {
                String countryPrefix = UserCountries.getValues(this.selectedCountry).getMCountryPhoneCode();
                NightmodeEditText nightmodeEditText = (NightmodeEditText) _$_findCachedViewById(R.id.phoneNumberEditText);
                Intrinsics.checkExpressionValueIsNotNull(nightmodeEditText, "phoneNumberEditText");
                String removeFirstSignIfNeeded = AppHelpers.removeFirstSignIfNeeded(String.valueOf(nightmodeEditText.getText()), "0");
                StringBuilder sb = new StringBuilder();
                sb.append(countryPrefix);
                sb.append(removeFirstSignIfNeeded);
                String phoneNumber = sb.toString();
                
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                ParkingService.getParkingService(context).submitPhone(phoneNumber).enqueue(new ScreenTwoSubmitCallback(context, phoneNumber, this));
            }
        }
    }

    @Override
    public boolean continueButtonValidator() {
        TextView textView;
        Pattern pattern = Patterns.PHONE;
        NightmodeEditText nightmodeEditText = (NightmodeEditText) _$_findCachedViewById(R.id.phoneNumberEditText);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeEditText, "phoneNumberEditText");
        Matcher matcher = pattern.matcher(nightmodeEditText.getText());
        boolean valid = false;
        if (!matcher.matches() || ((NightmodeEditText) _$_findCachedViewById(R.id.phoneNumberEditText)).length() < 9) {
            TextView continueButton = (NightmodeTextView) _$_findCachedViewById(R.id.continueBtn);
            Intrinsics.checkExpressionValueIsNotNull(continueButton, "continueBtn");
            continueButton.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.continueBtnProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "continueBtnProgress");
            progressBar.setVisibility(View.GONE);
            textView = (TextView) _$_findCachedViewById(R.id.phoneBottomText);
            Intrinsics.checkExpressionValueIsNotNull(textView, "phoneBottomText");
            textView.setVisibility(View.VISIBLE);
        } else {
            TextView continueButton = (NightmodeTextView) _$_findCachedViewById(R.id.continueBtn);
            Intrinsics.checkExpressionValueIsNotNull(continueButton, "continueBtn");
            continueButton.setVisibility(View.VISIBLE);
            TextView bottomText = (TextView) _$_findCachedViewById(R.id.phoneBottomText);
            Intrinsics.checkExpressionValueIsNotNull(bottomText, "phoneBottomText");
            bottomText.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_parking_onboarding_registration_screen_two, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…en_two, container, false)");
            return inflate;
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        continueButtonValidator();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            ArrayList arrayList = new ArrayList();
            for (Integer code : countryCodes) {
                arrayList.add(UserCountries.getFlag(Integer.valueOf(code.intValue())));
            }
            Context context = getContext();
            if (context != null) {
                ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_simple_list_item, arrayList);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_simple_list_item);
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) _$_findCachedViewById(R.id.countrySelecter);
                appCompatSpinner.setAdapter(arrayAdapter);
                appCompatSpinner.setOnItemSelectedListener(new CountrySpinnerSelectListener(arrayAdapter, this, arrayList));
            }
            ((NightmodeImageView) _$_findCachedViewById(R.id.countrySelecterDropDownIcon)).setOnClickListener(new CountryClickListener(this));
            ((TextView) _$_findCachedViewById(R.id.phoneBottomText)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(ParkingOnboardingRegistrationScreenTwoFragment.this)
                            .navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingRegistrationScreenTwo_to_parkingLoginActivity));
                }
            });
            LoggerProvider.AppUtils.logFlurryEventWithParams("parkeren registreren", new StringParam[]{new StringParam("stap", "2 telefoonnummer")});
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    public final void setLoader(boolean state) {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.continueBtnProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "continueBtnProgress");
        int visibility = state ? 0 : 8;
        progressBar.setVisibility(visibility);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.continueBtn);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "continueBtn");
        nightmodeTextView.setText(state ? "" : getString(R.string.action_continue));
    }

    // Looks a view up once and caches it by id
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
