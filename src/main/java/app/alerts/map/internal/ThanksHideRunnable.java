/*
 * Hides the thanks container of a progress alert, then asks the alert to refresh through
 * updateViews. The container is hidden first, so the refresh runs with it already gone.
 */
package app.alerts.map.internal;

import android.view.View;
import android.widget.LinearLayout;

import nl.talririx.R;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

public final class ThanksHideRunnable implements Runnable
{
	public final MapAlertViewProgress progress;

	public ThanksHideRunnable(MapAlertViewProgress progress)
	{
		this.progress = progress;
	}

	@Override
	public final void run()
	{
		LinearLayout linearLayout = (NightmodeLinearLayout) progress.findCachedViewById(R.id.thanksContainer);
		linearLayout.setVisibility(View.GONE);
		progress.updateViews();
	}
}
