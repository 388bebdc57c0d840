/*
 * Enables the renewed screen's button when a platform Animatable2 animation ends. It calls the
 * superclass handler first, then setButtonState(true) on the fragment.
 */
package app.onboarding.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import nl.talririx.controllers.fragments.onboarding.OnboardingRenewedFragment;

public final class RenewedAnimationCallback extends Animatable2.AnimationCallback {
    public final OnboardingRenewedFragment renewedFragment;

    public RenewedAnimationCallback(OnboardingRenewedFragment onboardingRenewedFragment) {
        this.renewedFragment = onboardingRenewedFragment;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        this.renewedFragment.setButtonState(true);
    }
}
