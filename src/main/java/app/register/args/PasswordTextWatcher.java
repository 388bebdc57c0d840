/*
 * Gives live password-strength feedback on RegisterPasswordFragment. On each text change,
 * onTextChanged scores the text with the fragment's zxcvbn estimator, stores the result in
 * fragment.passwordStrength, and passes an icon, a number and flags to updatePasswordStrength
 * according to validity and score. afterTextChanged sets the fragment's helper text on the input
 * layout once the field holds any characters. Both callbacks work on fields of the fragment, so
 * the fragment must have set them up before typing starts.
 */
package app.register.args;

import android.text.Editable;
import android.text.TextWatcher;

import app.alerts.ColorUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.register.RegisterPasswordFragment;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterPasswordFragment fragment;

    @Override
    public void afterTextChanged(Editable it) {
        TextInputLayout textInputLayout;
        // An empty field leaves the helper text as it is; it is only set, never removed, here.
        if (it != null && it.toString() != null) {
            boolean notEmpty = false;
            if (it.length() > 0) {
                notEmpty = true;
            }
            if (notEmpty && (textInputLayout = this.fragment.getPasswordInputLayout()) != null) {
                textInputLayout.setHelperText(this.fragment.passwordHelperText);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence it, int start, int before, int count) {
        if (it != null) {
            if (it.length() > 0) {
                // The score is stored before the validity check, so passwordStrength reflects the
                // latest text even when that text is rejected.
                this.fragment.passwordStrength = this.fragment.zxcvbn.measure(it.toString());
                if (!ColorUtils.isValidPassword(it.toString())) {
                    // A password that fails ColorUtils.isValidPassword gets the same reset display
                    // as an empty field, whatever its score.
                    RegisterPasswordFragment.updatePasswordStrength(this.fragment, true, true, 0, 0, false, 28);
                    return;
                }
                // Scores 0 and 1 share the happy icon with 25, score 2 gets 75, and score 3 gets
                // 100. For example, a valid password scored 2 shows the cool icon with 75.
                switch (this.fragment.passwordStrength.getScore()) {
                    case 0:
                        RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_password_emoticon_happy, 25, false, 16);
                        return;
                    case 1:
                        RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_password_emoticon_happy, 25, false, 16);
                        return;
                    case 2:
                        RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_passoword_emoticon_cool, 75, false, 16);
                        return;
                    case 3:
                        RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_passoword_emoticon_strong, 100, false, 16);
                        return;
                    case 4:
                        // Score 4 is split by length: 15 or more characters show the unicorn icon
                        // with 0 and the true flag, while 14 or fewer reuse the score-3 display.
                        if (it.length() > 14) {
                            RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_passoword_emoticon_unicorn, 0, true, 8);
                            return;
                        } else {
                            RegisterPasswordFragment.updatePasswordStrength(this.fragment, false, false, R.drawable.ic_passoword_emoticon_strong, 100, false, 16);
                            return;
                        }
                    // Any other score leaves the previous display unchanged.
                    default:
                        return;
                }
            } else {
                // Clearing the field resets the display the same way an invalid password does.
                RegisterPasswordFragment.updatePasswordStrength(this.fragment, true, true, 0, 0, false, 28);
            }
        }
    }

    public PasswordTextWatcher(RegisterPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
