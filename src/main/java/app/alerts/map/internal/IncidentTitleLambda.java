/*
 * Sets the progress alert's title to the incident type's name, localized with the view's context.
 * It takes both the view and the report from the outer ProgressContext rather than from the
 * argument passed to invoke. Only the reportTitle text changes.
 */
package app.alerts.map.internal;

import android.content.Context;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

public final class IncidentTitleLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<MapAlertViewProgress, kotlin.Unit>
{
	public final ProgressContext outer;

	public IncidentTitleLambda(ProgressContext progressContext)
	{
		super(1);
		this.outer = progressContext;
	}

	@Override
	public kotlin.Unit invoke(MapAlertViewProgress it)
	{
		TextView     textView     = (NightmodeTextView) outer.view.findCachedViewById(R.id.reportTitle);
		IncidentType incidentType = outer.report.getIncidentType();
		Context      context      = outer.view.getContext();
		textView.setText(incidentType.getLocalizedName(context));
		return kotlin.Unit.INSTANCE;
	}
}
