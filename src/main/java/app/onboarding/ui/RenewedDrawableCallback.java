/*
 * Counterpart of RenewedAnimationCallback for AndroidX Animatable2Compat drawables: when the
 * animation ends, it enables the fragment's button through setButtonState(true).
 */
package app.onboarding.ui;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import nl.talririx.controllers.fragments.onboarding.OnboardingRenewedFragment;

public final class RenewedDrawableCallback extends Animatable2Compat.AnimationCallback {
    public final OnboardingRenewedFragment renewedFragment;

    public RenewedDrawableCallback(OnboardingRenewedFragment onboardingRenewedFragment) {
        this.renewedFragment = onboardingRenewedFragment;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.renewedFragment.setButtonState(true);
    }
}
