/*
 * A timer task that recomputes the fill of a MapActivateAlertView for its report and requests a
 * redraw. Traject reports use route-aware progress along their GPS path, and bridge closures use
 * the time elapsed between their start and end. Lane closures and incidents use the user's
 * position along their own geometry, and any other report leaves the view untouched. Results go
 * straight into the view's progress, maxProgress and percentage fields. postInvalidate then queues
 * the redraw on the UI thread, since a TimerTask runs on its Timer's own thread.
 */
package app.alerts.map.internal;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.TimerTask;

import app.cits.CitsUtilKt;
import app.cits.RouteProgressKt;
import app.route2.RouteServiceImpl;
import app.state.LocationHistory;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.views.alerts.v2.map.MapActivateAlertView;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public final class ProgressUpdateTask extends TimerTask
{
	public final MapActivateAlertView alertView;
	public final BaseReport           report;

	public ProgressUpdateTask(MapActivateAlertView alertView, BaseReport report)
	{
		super();
		this.alertView = alertView;
		this.report = report;
	}

	@Override
	public void run()
	{
		if (report.isBaseTrajectReport())
		{
			final BaseTrajectReport baseTrajectReport = report.baseTrajectReport();
			final Location          lastLocation      = LocationHistory.lastLocation;

			final BaseTrajectReport.ProgressResult progressResult = RouteProgressKt.userProgressWithinGpsPath(baseTrajectReport, lastLocation, ((RouteServiceImpl) RouteServiceImpl.Companion.getInstance(alertView.getContext())).getActiveRoute());

			// Route-based values take precedence when present. With neither result, the previous
			// progress and maxProgress stay, and percentage is recomputed from them.
			if (progressResult.getHasRouteResult())
			{
				alertView.progress = (int) progressResult.getCurrentProgressForRoute();
				alertView.maxProgress = (int) progressResult.getMaxProgressForRoute();
			}
			else if (progressResult.getHasResult())
			{
				alertView.progress = (int) progressResult.getCurrentProgress();
				alertView.maxProgress = (int) progressResult.getMaxProgress();
			}
			// Float division, so 30 of 120 gives 0.25 rather than integer 0.
			alertView.percentage = ((float) alertView.progress / alertView.maxProgress);

			alertView.postInvalidate();
		}
		else
		{
			if (CitsUtilKt.isCitsBridgeClosed(report))
			{
				final CitsBridgeClosed citsBridgeClosed = CitsUtilKt.toCitsBridgeClosed(report);

				// Progress of a bridge closure is the time passed since its start, in seconds
				int[] progress;

				try
				{
					final DateTime startDate = CitsUtilKt.getDateTimeParser().parseDateTime(citsBridgeClosed.getStart());
					final DateTime endDate   = CitsUtilKt.getDateTimeParser().parseDateTime(citsBridgeClosed.getEnd());
					final DateTime currentDate = DateTime.now();

					// Both values are whole seconds. For example, a closure two hours long with 30
					// minutes passed gives max 7200, current 1800 and percentage 0.25. Before the
					// start current is negative, and after the end it exceeds max; nothing here
					// clamps it.
					final int max     = Seconds.secondsBetween(startDate, endDate).getSeconds();
					final int current = Seconds.secondsBetween(startDate, currentDate).getSeconds();

					progress = new int[] {current, max};
				}
				catch (Exception ignored)
				{
					// Any parse failure yields 0 of 1, so percentage becomes 0 and the division
					// below stays defined.
					progress = new int[] {0, 1};
				}

				alertView.maxProgress = progress[1];
				alertView.progress = progress[0];
				alertView.percentage = ((float) alertView.progress / alertView.maxProgress);

				alertView.postInvalidate();
			}
			else if (report instanceof CitsLaneClosed)
			{
				final CitsLaneClosed citsLaneClosed = (CitsLaneClosed) report;

				Location lastLocation = LocationHistory.lastLocation;

				// Without a location no progress is requested. A null result keeps the old
				// percentage, but the view is still redrawn.
				final Float[] result = lastLocation != null ? citsLaneClosed.getUserProgress(lastLocation) : null;

				if (result != null)
				{
					alertView.percentage = result[0];
				}

				alertView.postInvalidate();
			}
			else if (report instanceof Incident)
			{
				final Incident incident = (Incident) report;

				Location lastLocation = LocationHistory.lastLocation;

				if (lastLocation != null)
				{
					final List<LatLng> gpsPath = incident.getGpsPath();
					if (gpsPath != null)
					{
						// Only the ratio of the pair's first value to its second is used, as the
						// percentage.
						final kotlin.Pair progressPair = AppUtils.userProgressInGpsPath(gpsPath, lastLocation);
						if(progressPair != null )
						{
							alertView.percentage = ((Number) progressPair.getFirst()).floatValue() / ((Number) progressPair.getSecond()).floatValue();
						}
					}
				}

				alertView.postInvalidate();
			}
		}
	}
}
