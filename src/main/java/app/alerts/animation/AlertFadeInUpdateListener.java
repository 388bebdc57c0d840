/*
 * Fades the alert in by setting its alpha from the animator's progress on every frame, so opacity
 * rises from 0 to 1 as the animation runs.
 */
package app.alerts.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AlertFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner;

	public AlertFadeInUpdateListener(nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator it) {
		RelativeLayout rlAlert = owner;
		Intrinsics.checkExpressionValueIsNotNull(it, "it");
		// The fraction is used rather than the animated value, so the animator's own value range
		// does not affect opacity.
		rlAlert.setAlpha(it.getAnimatedFraction());
	}
}
