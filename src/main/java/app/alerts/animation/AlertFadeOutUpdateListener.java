/*
 * Fades the alert out by setting its alpha from the animator's progress on every frame, so opacity
 * falls from 1 to 0 as the animation runs.
 */
package app.alerts.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AlertFadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner;

	public AlertFadeOutUpdateListener(nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator it) {
		RelativeLayout rlAlert = owner;
		Intrinsics.checkExpressionValueIsNotNull(it, "it");
		// For example, a fraction of 0.25 gives an alpha of 0.75, and the end of the animation
		// gives 0.
		rlAlert.setAlpha(1 - it.getAnimatedFraction());
	}
}
