/*
 * Watches the password field of the fourth registration screen. Each change measures the
 * password's strength, stores the result on the fragment and sets the strength indicator to a
 * level. Once the field holds text, the layout hint is restored from the fragment's saved hint.
 */
package app.parking.onboarding.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;

public final class PasswordStrengthWatcher implements TextWatcher {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;

    public PasswordStrengthWatcher(ParkingOnboardingRegistrationScreenFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Unused */ }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s == null) return;
        if(s.length() > 0) {
            // The result is stored in the fragment's field before its score picks the indicator
            // level.
            fragment.passwordStrength = fragment.passwordChecker.measure(s.toString());
            // Scores map to levels: 0 or 1 give 25, 2 gives 75, and 3 or 4 give 100. Any other
            // score leaves the indicator unchanged; for example, score 2 sets 75.
            switch (fragment.passwordStrength.getScore()) {
                case 0:
                case 1:
                    ParkingOnboardingRegistrationScreenFourFragment.setPasswordLayout(fragment, 25);
                    break;
                case 2:
                    ParkingOnboardingRegistrationScreenFourFragment.setPasswordLayout(fragment, 75);
                    break;
                case 3:
                case 4:
                    ParkingOnboardingRegistrationScreenFourFragment.setPasswordLayout(fragment, 100);
                    break;
                default:
                    //Nothing
            }
        } else {
            // Clearing the field resets the indicator to 0.
            ParkingOnboardingRegistrationScreenFourFragment.setPasswordLayout(fragment, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s == null) return;

        CharSequence sequence = s.toString();
        if (sequence != null && sequence.length() > 0) {
            TextInputLayout textInputLayout = fragment.getTextInputLayout();
            if (textInputLayout != null) {
                textInputLayout.setHint(fragment.savedTextInputLayoutHint);
            }
        }
    }
}
