package app.alerts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Both end and cancel leave the alert shifted up by its height, gone, transparent and not
 * clickable.
 */
public final class AlertHideAnimatorListener extends AnimatorListenerAdapter {
	public final AlertAnimationHost owner;

	public AlertHideAnimatorListener(AlertAnimationHost owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		RelativeLayout rlAlert = owner.alertView;
		// Uses the height from the last measure pass; an alert that was never measured gets 0 and
		// is not shifted.
		float translationY = -(float) rlAlert.getMeasuredHeight();
		rlAlert.setTranslationY(translationY);
		rlAlert = owner.alertView;
		rlAlert.setVisibility(View.GONE);
		rlAlert = owner.alertView;
		rlAlert.setAlpha(0f);
		rlAlert = owner.alertView;
		rlAlert.setClickable(false);
		rlAlert = owner.alertView;
		rlAlert.setFocusable(false);
		rlAlert = owner.alertView;
		rlAlert.requestLayout();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		RelativeLayout rlAlert = owner.alertView;
		float translationY = -(float) rlAlert.getMeasuredHeight();
		rlAlert.setTranslationY(translationY);
		rlAlert = owner.alertView;
		rlAlert.setVisibility(View.GONE);
		rlAlert = owner.alertView;
		rlAlert.setAlpha(0f);
		rlAlert = owner.alertView;
		rlAlert.setClickable(false);
		rlAlert = owner.alertView;
		rlAlert.setFocusable(false);
		rlAlert = owner.alertView;
		rlAlert.requestLayout();
	}
}
