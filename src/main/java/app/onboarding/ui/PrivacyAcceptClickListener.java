/*
 * Accepts the privacy policy only when the fragment's checkbox is checked. In that case it logs an
 * acceptance event, stores the accepted flag in preferences, calls dismiss on the account service
 * and navigates to the location permission screen. A tap with the box unchecked or not found does
 * nothing.
 */
package app.onboarding.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.alerts.PreferenceKeys;
import h.a.e.account.AccountProvider;

import nl.talririx.controllers.fragments.onboarding.OnboardingPrivacyFragment;
import nl.talririx.views.nightmode.NightmodeCheckBox;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final OnboardingPrivacyFragment privacyFragment;

    public PrivacyAcceptClickListener(OnboardingPrivacyFragment onboardingPrivacyFragment) {
        this.privacyFragment = onboardingPrivacyFragment;
    }

    @Override
    public final void onClick(View view) {
        NightmodeCheckBox nightmodeCheckBox = (NightmodeCheckBox) this.privacyFragment.findCachedViewById(nl.talririx.R.id.fcdCheckBox);
        // A missing checkbox is treated like an unchecked one, so the tap is ignored.
        if (nightmodeCheckBox != null && nightmodeCheckBox.isChecked()) {
            AppUtils.logFlurryEventNoParams("onboarding - privacy policy - accepted");
            // The flag is written before navigating, so it is already stored if the navigation
            // step fails.
            PreferenceKeys.newPolicyAccepted.putBoolean(view.getContext(), true);
            AccountProvider.getAccountService(view.getContext()).dismiss();
            AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.privacyFragment), new ActionOnlyNavDirections(R.id.action_onboardingPrivacyFragment_to_onboardingLocationPermissionFragment));
        }
    }
}
