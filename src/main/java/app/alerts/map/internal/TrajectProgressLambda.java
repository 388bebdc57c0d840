/*
 * Updates a progress alert's bar and title from one traject progress result on the UI thread. Each
 * figure comes from the route-based variant when the result has one, and otherwise from the plain
 * variant. Traffic jams show the remaining minutes, and reports for which isElneTro is true show
 * the remaining distance. Any other report keeps its title, though its bar is still updated.
 */
package app.alerts.map.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.alert.DistanceFormatter;
import nl.talririx.R;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.SimpleProgressBar;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

public final class TrajectProgressLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<MapAlertViewProgress, kotlin.Unit>
{
	public final BaseTrajectReport.ProgressResult result;
	public final SettingsWhenHostFragment         outer;

	public TrajectProgressLambda(SettingsWhenHostFragment controller, BaseTrajectReport.ProgressResult progressResult)
	{
		super(1);
		this.outer = controller;
		this.result = progressResult;
	}

	@Override
	public kotlin.Unit invoke(MapAlertViewProgress it)
	{
		// Nothing changes unless getHasResult is true, even if a route result exists.
		if (this.result.getHasResult())
		{
			float remainingProgress = this.result.getHasRouteResult()
									  ? this.result.getRemainingProgressForRoute()
									  : this.result.getRemainingProgress();
			float remainingMinutes = this.result.getHasRouteResult()
									 ? this.result.getRemainingProgressMinutesForRoute()
									 : this.result.getRemainingProgressMinutes();
			float currentProgress = this.result.getHasRouteResult()
									? this.result.getCurrentProgressForRoute()
									: this.result.getCurrentProgress();
			float maxProgress = this.result.getHasRouteResult()
								? this.result.getMaxProgressForRoute()
								: this.result.getMaxProgress();
			((SimpleProgressBar) this.outer.view.findCachedViewById(R.id.progressBar)).setProgressRange(
					currentProgress,
					maxProgress);
			if (this.outer.report.isTrafficJam())
			{
				// The cast truncates toward zero: 4.8 minutes shows "4 min", while 0.9 gives 0 and
				// the end_of_delay text instead.
				int wholeMinutes = (int) remainingMinutes;
				if (wholeMinutes == 0)
				{
					TextView titleText = (NightmodeTextView) this.outer.view.findCachedViewById(R.id.reportTitle);
					titleText.setText(this.outer.view.getContext().getString(com.vtrafic.app.R.string.end_of_delay));
				}
				else
				{
					TextView titleText = (NightmodeTextView) this.outer.view.findCachedViewById(R.id.reportTitle);
					View           view       = this.outer.view;
					Context        context    = view.getContext();
					Object[]       formatArgs = new Object[1];
					StringBuilder  sb         = new StringBuilder();
					sb.append(String.valueOf(wholeMinutes));
					sb.append(" min");
					formatArgs[0] = sb.toString();
					titleText.setText(context.getString(com.vtrafic.app.R.string.traject_report_x_left, formatArgs));
				}
			}
			else if (this.outer.report.isElneTro())
			{
				TextView titleText = (NightmodeTextView) this.outer.view.findCachedViewById(R.id.reportTitle);
				View includes = this.outer.view;
				// The remaining distance is floored to a multiple of 25 before formatting, so 312
				// becomes 300.
				titleText.setText(includes.getContext().getString(com.vtrafic.app.R.string.traject_report_x_left, DistanceFormatter.formatDistance(includes.getContext(), ((int) ((remainingProgress) / 25) * 25), false, false, false, 28)));
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
