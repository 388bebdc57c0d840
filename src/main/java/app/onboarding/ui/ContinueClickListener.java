/*
 * Handles the continue tap on the onboarding end screen: it logs a specific and a generic button
 * event, then passes the end fragment's navigation controller to AppUtils.safeNavigate with the
 * action to the main drawer activity.
 */
package app.onboarding.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.vtrafic.app.R;

import app.utils.AppUtils;

import nl.talririx.controllers.fragments.onboarding.OnboardingEndFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class ContinueClickListener implements View.OnClickListener {
    public final OnboardingEndFragment onboardingFragment;

    public ContinueClickListener(OnboardingEndFragment onboardingEndFragment) {
        this.onboardingFragment = onboardingEndFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logFlurryEventNoParams("walkthrough - action - continue button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Continue")});
        // Same destination as SkipToMainClickListener; the two differ only in the events logged
        // before navigating.
        AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.onboardingFragment), new ActionOnlyNavDirections(R.id.action_onboardingEndFragment_to_mainDrawerActivity));
    }
}
