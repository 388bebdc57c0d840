/*
 * Puts the alert into its hidden state once the hide animation stops. It moves the alert up by its
 * own height, makes it GONE and transparent, stops it taking clicks or focus, and asks for a new
 * layout.
 */
package app.alerts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public final class AlertHideAnimatorListener extends AnimatorListenerAdapter {
	public final nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner;

	public AlertHideAnimatorListener(nl.talririx.views.alerts.v2.dashboard.DashboardAlertView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		RelativeLayout rlAlert = owner;
		// The negative measured height places the alert just above its laid-out position; for
		// example, a 120 px tall alert ends at translationY -120.
		float translationY = -(float) rlAlert.getMeasuredHeight();
		rlAlert.setTranslationY(translationY);
		rlAlert = owner;
		rlAlert.setVisibility(View.GONE);
		rlAlert = owner;
		rlAlert.setAlpha(0f);
		rlAlert = owner;
		rlAlert.setClickable(false);
		rlAlert = owner;
		rlAlert.setFocusable(false);
		rlAlert = owner;
		rlAlert.requestLayout();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		RelativeLayout rlAlert = owner;
		float translationY = -(float) rlAlert.getMeasuredHeight();
		rlAlert.setTranslationY(translationY);
		rlAlert = owner;
		rlAlert.setVisibility(View.GONE);
		rlAlert = owner;
		rlAlert.setAlpha(0f);
		rlAlert = owner;
		rlAlert.setClickable(false);
		rlAlert = owner;
		rlAlert.setFocusable(false);
		rlAlert = owner;
		rlAlert.requestLayout();
	}
}
