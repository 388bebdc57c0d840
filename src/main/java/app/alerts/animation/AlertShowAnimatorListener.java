package app.alerts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

/**
 * An {@link AnimatorListenerAdapter} that makes the alert visible when it is
 * shown and resets its position and alpha afterwards
 */
public final class AlertShowAnimatorListener extends AnimatorListenerAdapter {
	public final DashboardAlertView owner;

	/**
	 * Create the animator listener
	 * 
	 * @param owner the owner
	 */
	public AlertShowAnimatorListener(DashboardAlertView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// Made visible and clickable at start so the alert is drawn and usable while it animates
		// in.
		RelativeLayout rlAlert = owner;
		rlAlert.setVisibility(View.VISIBLE);
		rlAlert.setClickable(true);
		rlAlert.setFocusable(true);
		rlAlert.requestLayout();
	}

	/**
	 * Cancel and end both snap to the final state of no offset and full opacity, so an interrupted
	 * show never leaves the alert half-faded.
	 */
	@Override
	public void onAnimationCancel(Animator animation) {
		RelativeLayout rlAlert = owner;
		rlAlert.setTranslationY(0f);
		rlAlert.setAlpha(1f);
		DashboardAlertView.resetViews(owner);
		rlAlert.requestLayout();
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		RelativeLayout rlAlert = owner;
		rlAlert.setTranslationY(0f);
		rlAlert.setAlpha(1f);
		DashboardAlertView.resetViews(owner);
		rlAlert.requestLayout();
	}
}
