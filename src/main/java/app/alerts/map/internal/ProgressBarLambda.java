/*
 * Fills the progress alert's bar and title from a pair of distances on the UI thread. The pair's
 * second value is used as the total and its first as the amount left. The bar shows second minus
 * first out of second, and the title shows the amount left, rounded down to a multiple of 25,
 * inside the traject_report_x_left string.
 */
package app.alerts.map.internal;

import android.view.View;
import android.widget.TextView;

import app.alert.DistanceFormatter;
import nl.talririx.R;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.SimpleProgressBar;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

public final class ProgressBarLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<MapAlertViewProgress, kotlin.Unit>
{
	public final kotlin.Pair            distancePair;
	public final ProgressContext outer;

	public ProgressBarLambda(kotlin.Pair distancePair, ProgressContext progressContext, org.jetbrains.anko.AnkoAsyncContext asyncContext)
	{
		super(1);
		this.distancePair = distancePair;
		this.outer = progressContext;
	}

	@Override
	public kotlin.Unit invoke(MapAlertViewProgress it)
	{
		// Example: a pair of 130 and 500 gives progress 370 on a range up to 500, and the title
		// formats 125.
		float progress = ((Number) distancePair.getSecond()).floatValue() - ((Number) distancePair.getFirst()).floatValue();
		((SimpleProgressBar) outer.view.findCachedViewById(R.id.progressBar)).setProgressRange(
				progress,
				((Number) distancePair.getSecond()).floatValue());
		TextView textView = (NightmodeTextView) outer.view.findCachedViewById(R.id.reportTitle);
		View includes = outer.view;
		textView.setText(includes.getContext().getString(com.vtrafic.app.R.string.traject_report_x_left, DistanceFormatter.formatDistance(includes.getContext(), ((int) ((((Number) distancePair.getFirst()).floatValue()) / 25) * 25), false, false, false, 28)));
		return kotlin.Unit.INSTANCE;
	}
}
