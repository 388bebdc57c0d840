/*
 * Enables the fragment's cached continue button exactly while the watched compound button is
 * checked, and disables it again when it is unchecked.
 */
package app.onboarding.ui;

import android.widget.CompoundButton;

import nl.talririx.R;
import nl.talririx.controllers.fragments.onboarding.OnboardingPrivacyFragment;
import nl.talririx.fmcore.views.button.MultiButton;

public final class ContinueButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OnboardingPrivacyFragment privacyFragment;

    public ContinueButtonToggleListener(OnboardingPrivacyFragment onboardingPrivacyFragment) {
        this.privacyFragment = onboardingPrivacyFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The lookup result is used with no null check, so the continue button must be in the
        // fragment's view whenever a change arrives.
        MultiButton multiButton = (MultiButton) this.privacyFragment.findCachedViewById(R.id.continueButton);
        multiButton.setEnabled(isChecked);
    }
}
