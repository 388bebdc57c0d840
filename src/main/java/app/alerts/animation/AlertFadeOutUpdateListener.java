package app.alerts.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AlertFadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final AlertAnimationHost owner;

	public AlertFadeOutUpdateListener(AlertAnimationHost owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator it) {
		RelativeLayout rlAlert = owner.alertView;
		Intrinsics.checkExpressionValueIsNotNull(it, "it");
		// Alpha is one minus the animated fraction, the inverse of the fade-in.
		rlAlert.setAlpha(1 - it.getAnimatedFraction());
	}
}
