/*
 * Closes the dashboard alert on click by running the alert view's own closeRunnable, so the click
 * does whatever that runnable defines.
 */
package app.alerts.animation;

import android.view.View;

import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

public final class AlertClickListener implements View.OnClickListener {
	public final DashboardAlertView alertView;

	public AlertClickListener(DashboardAlertView alertView) {
		this.alertView = alertView;
	}

	@Override
	public final void onClick(View it) {
		alertView.closeRunnable.run();
	}
}
