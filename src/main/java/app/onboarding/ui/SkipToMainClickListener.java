/*
 * Goes straight from the onboarding end screen to the main drawer activity. It uses the same
 * navigation action as ContinueClickListener but logs no events.
 */
package app.onboarding.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.vtrafic.app.R;

import app.utils.AppUtils;

import nl.talririx.controllers.fragments.onboarding.OnboardingEndFragment;

public final class SkipToMainClickListener implements View.OnClickListener {
    public final OnboardingEndFragment onboardingFragment;

    public SkipToMainClickListener(OnboardingEndFragment onboardingEndFragment) {
        this.onboardingFragment = onboardingEndFragment;
    }

    @Override
    public final void onClick(View view) {
        // findNavController requires the end fragment to be hosted in a navigation graph, so this
        // listener only works on views of that fragment.
        AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.onboardingFragment), new ActionOnlyNavDirections(R.id.action_onboardingEndFragment_to_mainDrawerActivity));
    }
}
