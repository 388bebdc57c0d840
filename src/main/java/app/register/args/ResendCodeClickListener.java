/*
 * Resends the phone verification code on click. It builds the full number from the fragment's
 * arguments, runs a PhoneVerificationTask on the verifier's executor and stores the returned
 * resend delay on the fragment.
 */
package app.register.args;

import android.view.View;

import app.phone.PhoneVerificationTask;
import app.phone.PhoneVerifier;
import app.phone.PhoneVerifierImpl;

import nl.talririx.controllers.fragments.register.RegisterCodeFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final RegisterCodeFragment fragment;
    public final NightmodeTextView view;

    public ResendCodeClickListener(NightmodeTextView nightmodeTextView, RegisterCodeFragment registerCodeFragment) {
        this.view = nightmodeTextView;
        this.fragment = registerCodeFragment;
    }

    @Override
    public final void onClick(View clickedView) {
        // Clicks while the fragment is detached are ignored.
        if (this.fragment.isAdded()) {
            PhoneVerifier instance = PhoneVerifierImpl.getInstance(this.view.getContext());
            // Prefix and number are concatenated directly, with no separator or formatting.
            String phoneNumber = RegisterCodeFragment.argsOf(this.fragment).countryPrefix + this.fragment.getArgs().phoneNumber;
            String language = this.fragment.getArgs().countryLanguage;
            PhoneVerifier.VerifyCallback callback = new PhoneVerifier.VerifyCallback() {
                @Override
                public final void onResult(int resendDelay) {
                    // The result can arrive after the fragment is detached, so that is checked
                    // again; a delay of zero or less leaves the previous resendDelay unchanged.
                    if (ResendCodeClickListener.this.fragment.isAdded() && resendDelay > 0) {
                        ResendCodeClickListener.this.fragment.resendDelay = resendDelay;
                    }
                }
            };
            new PhoneVerificationTask(instance, phoneNumber, language, callback).executeOnExecutor(instance.executor, new Void[0]);
        }
    }
}
