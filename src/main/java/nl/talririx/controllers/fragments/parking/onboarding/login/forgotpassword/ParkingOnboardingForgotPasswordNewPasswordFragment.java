package nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import app.dialogs.information.InformationDialog;
import app.parking.forgotpassword.nav.ActionToLoginPasswordFragment;
import app.parking.forgotpassword.nav.NewPasswordFragmentArgs;
import app.parking.forgotpassword.nav.PasswordStrengthWatcher;
import app.services.parking.ParkingService;
import com.vtrafic.app.R;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.response.DefaultParkingResponse;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of a forgotten parking password: the new password, with its strength shown while it
 * is typed, set with the SMS code of the step before; then back to logging in.
 */
public final class ParkingOnboardingForgotPasswordNewPasswordFragment extends BaseInputContinueButtonFragment {
    /** The shortest password the parking API takes. */
    private static final int MINIMAL_LENGTH = 6;
    public final Zxcvbn passwordChecker = new Zxcvbn();
    public Strength strength;

    public static final void setStrengthProgress(ParkingOnboardingForgotPasswordNewPasswordFragment fragment, int progress) {
        ((ProgressBar) fragment.findView(R.id.pwProgressBar)).setProgress(progress);
    }

    public final TextInputLayout getPasswordLayout() {
        return getTextInputLayout();
    }

    public final NewPasswordFragmentArgs getArgs() {
        return NewPasswordFragmentArgs.fromBundle(requireArguments());
    }

    public final void setLoader(boolean loading) {
        ((ProgressBar) findView(R.id.continueBtnProgress)).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) findView(R.id.continueBtn)).setText(loading ? "" : getString(R.string.action_continue));
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.action_login);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_registration_screen_four, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTextInputEditText().addTextChangedListener(new PasswordStrengthWatcher(this));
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
        return (NightmodeImageView) findView(R.id.verificationCancel);
    }

    @Override
    public EditText getTextInputEditText() {
        return (NightmodeEditText) findView(R.id.passwordEditText);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) findView(R.id.passwordInputLayout);
    }

    @Override
    public boolean continueButtonValidator() {
        boolean valid = getTextInputEditText().length() >= MINIMAL_LENGTH;
        getContinueButton().setVisibility(valid ? View.VISIBLE : View.GONE);
        findView(R.id.minimalCharactersText).setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    @Override
    public void continueButtonClickAction() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        setLoader(true);
        NewPasswordFragmentArgs args = getArgs();
        ParkingService.getParkingService(context)
                .resetPassword(args.phoneNumber, args.verificationCode, String.valueOf(getTextInputEditText().getText()))
                .enqueue(new Callback<DefaultParkingResponse>() {
                    @Override
                    public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response) {
                        setLoader(false);
                        if (response.isSuccessful()) {
                            NavHostFragment.findNavController(ParkingOnboardingForgotPasswordNewPasswordFragment.this)
                                    .navigate(new ActionToLoginPasswordFragment(args.phoneNumber));
                        } else {
                            new InformationDialog(context, getString(R.string.oops), getString(R.string.error_password_4411), null, null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultParkingResponse> call, Throwable throwable) {
                        setLoader(false);
                        new InformationDialog(context, getString(R.string.oops), getString(R.string.error_server), null, null).show();
                    }
                });
    }
}
