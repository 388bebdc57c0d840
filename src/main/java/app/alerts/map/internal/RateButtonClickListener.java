/*
 * On a tap of the rate control, stamps verifyTimeStampForSpeedCams with
 * SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
 * changes. It then swaps the rateButton out for the verifyButtons row. ClearAheadRunnable later
 * resets that stamp to -1.
 */
package app.alerts.map.internal;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import nl.talririx.R;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

public final class RateButtonClickListener implements View.OnClickListener
{
	public final MapAlertViewAhead ahead;

	public RateButtonClickListener(MapAlertViewAhead ahead)
	{
		this.ahead = ahead;
	}

	@Override
	public final void onClick(View view)
	{
		MapAlertViewAhead mapAlertViewAhead = this.ahead;
		mapAlertViewAhead.verifyTimeStampForSpeedCams = SystemClock.elapsedRealtime();
		Button button = (Button) mapAlertViewAhead.findCachedViewById(R.id.rateButton);
		button.setVisibility(View.GONE);
		LinearLayout linearLayout = (LinearLayout) this.ahead.findCachedViewById(R.id.verifyButtons);
		linearLayout.setVisibility(View.VISIBLE);
	}
}
