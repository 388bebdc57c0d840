package app.alerts.map.internal;

import android.view.View;
import android.widget.TextView;

import app.alert.DistanceFormatter;
import nl.talririx.R;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.SimpleProgressBar;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

/**
 * Fills the progress bar and title from a pair of numbers.
 */
public final class ProgressBarLambda extends s0.v.c.l implements s0.v.b.l<MapAlertViewProgress, s0.o>
{
	public final s0.i            distancePair;
	public final ProgressContext outer;

	public ProgressBarLambda(s0.i distancePair, ProgressContext progressContext, x1.d.a.a asyncContext)
	{
		super(1);
		this.distancePair = distancePair;
		this.outer = progressContext;
	}

	@Override
	public s0.o invoke(MapAlertViewProgress it)
	{
		// The bar value is the second number minus the first, with the second as the maximum. For
		// example, 1000 and 250 give 750 of 1000.
		float p1 = ((Number) distancePair.b).floatValue() - ((Number) distancePair.a_4).floatValue();
		((SimpleProgressBar) outer.view.findCachedViewById(R.id.progressBar)).setProgressRange(
				p1,
				((Number) distancePair.b).floatValue());
		TextView textView = (NightmodeTextView) outer.view.findCachedViewById(R.id.reportTitle);
		View includes = outer.view;
		// The title formats the same number that was subtracted above, so the bar and the text
		// agree.
		textView.setText(includes.getContext().getString(com.vtrafic.app.R.string.traject_report_x_left, DistanceFormatter.formatDistance(includes.getContext(), q1.b.a.a.a.a(
				((Number) distancePair.a_4).floatValue(),
				25,
				25), false, false, false, 28)));
		return s0.o.a;
	}
}
