package app.onboarding.ui;

import android.graphics.drawable.Drawable;

import m1.a0.a.a.c.a;

import nl.talririx.controllers.fragments.onboarding.OnboardingRenewedFragment;

public final class RenewedDrawableCallback extends a {
    public final OnboardingRenewedFragment renewedFragment;

    public RenewedDrawableCallback(OnboardingRenewedFragment onboardingRenewedFragment) {
        this.renewedFragment = onboardingRenewedFragment;
    }

    @Override
    public void a(Drawable drawable) {
        // Sets the fragment's button state to true when this callback fires, as
        // RenewedAnimationCallback does.
        OnboardingRenewedFragment.setButtonStateFor(this.renewedFragment, true);
    }
}
