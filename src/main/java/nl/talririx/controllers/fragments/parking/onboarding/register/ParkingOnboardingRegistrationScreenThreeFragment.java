package nl.talririx.controllers.fragments.parking.onboarding.register;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.parking.onboarding.register.ScreenThreeArgs;
import app.parking.onboarding.register.ScreenThreeCodeCallback;
import app.parking.onboarding.register.ScreenThreeResendCallback;
import app.services.parking.ParkingService;
import com.vtrafic.app.R;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

/**
 * Registration step three: the SMS code sent to the phone number of step two, which can be sent
 * again once a minute.
 */
public final class ParkingOnboardingRegistrationScreenThreeFragment extends BaseInputContinueButtonFragment {
    private static final long RESEND_WAIT_MILLIS = 60000L;
    public CountDownTimer resendCountdown;

    public final ScreenThreeArgs getArgs() {
        return ScreenThreeArgs.fromBundle(requireArguments());
    }

    public static final void showLoading(ParkingOnboardingRegistrationScreenThreeFragment fragment, boolean loading) {
        ((ProgressBar) fragment.findView(R.id.continueBtnProgress)).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) fragment.findView(R.id.continueBtn)).setText(loading ? "" : fragment.getString(R.string.action_continue));
    }

    public static final void showVerificationError(ParkingOnboardingRegistrationScreenThreeFragment fragment) {
        fragment.findView(R.id.verificationError).setVisibility(View.VISIBLE);
    }

    public static final void onResendFailed(ParkingOnboardingRegistrationScreenThreeFragment fragment) {
        TextView resend = (TextView) fragment.findView(R.id.resendCodeBtn);
        resend.setEnabled(true);
        resend.setText(R.string.parking_4411_resend_code);
    }

    public static final void onResendSucceeded(ParkingOnboardingRegistrationScreenThreeFragment fragment) {
        TextView resend = (TextView) fragment.findView(R.id.resendCodeBtn);
        resend.setEnabled(false);
        fragment.resendCountdown = new CountDownTimer(RESEND_WAIT_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resend.setText(fragment.getString(R.string.parking_4411_resend_code_countdown, (int) (millisUntilFinished / 1000L)));
            }

            @Override
            public void onFinish() {
                onResendFailed(fragment);
            }
        }.start();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.parking_enable_action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_sms_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onResendSucceeded(this);
        findView(R.id.resendCodeBtn).setOnClickListener(clicked -> {
            clicked.setEnabled(false);
            ParkingService.getParkingService(clicked.getContext()).submitPhone(getArgs().phoneNumber)
                    .enqueue(new ScreenThreeResendCallback(clicked.getContext(), this));
        });
    }

    @Override
    public void onDestroyView() {
        if (this.resendCountdown != null) {
            this.resendCountdown.cancel();
        }
        super.onDestroyView();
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
        return (NightmodeEditText) findView(R.id.verificationCodeEditText);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) findView(R.id.verificationCodeLayout);
    }

    @Override
    public boolean continueButtonValidator() {
        boolean valid = getTextInputEditText().length() == 4;
        getContinueButton().setVisibility(valid ? View.VISIBLE : View.GONE);
        return valid;
    }

    @Override
    public void continueButtonClickAction() {
        Context context = getContext();
        if (context != null) {
            showLoading(this, true);
            findView(R.id.verificationError).setVisibility(View.GONE);
            int code = Integer.parseInt(String.valueOf(getTextInputEditText().getText()));
            ParkingService.getParkingService(context).verifyPhone(getArgs().phoneNumber, code)
                    .enqueue(new ScreenThreeCodeCallback(context, code, this));
        }
    }
}
