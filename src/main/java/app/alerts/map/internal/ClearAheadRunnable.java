/*
 * Discards the ahead view's current report through the notification service provider. It then
 * resets verifyTimeStampForSpeedCams to -1, replacing any non-negative elapsedRealtime stamp that
 * RateButtonClickListener stored.
 */
package app.alerts.map.internal;

import app.alert2.AppNotificationServiceProvider;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

public final class ClearAheadRunnable implements Runnable
{
	public final MapAlertViewAhead ahead;

	public ClearAheadRunnable(MapAlertViewAhead ahead)
	{
		this.ahead = ahead;
	}

	@Override
	public final void run()
	{
		AppNotificationServiceProvider.getInstance(this.ahead.getContext()).discardReport(this.ahead.currentReport);
		MapAlertViewAhead mapAlertViewAhead = this.ahead;
		mapAlertViewAhead.verifyTimeStampForSpeedCams = -1;
	}
}
