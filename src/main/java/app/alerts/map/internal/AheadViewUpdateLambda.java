/*
 * Applies one distance update to the ahead alert's views on the UI thread, using the values
 * AheadLocationLambda computed. It shows or hides the rounded distance and switches between the
 * verify panel and the map panel. It also rebinds the two verify buttons to the parent's report,
 * with the positive button passing 0 and the negative button passing 1.
 */
package app.alerts.map.internal;

import android.view.View;
import android.widget.ImageButton;

import app.alert.DistanceFormatter;
import nl.talririx.R;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

import kotlin.jvm.internal.Ref;

import unnamed.AheadReportClickListener;

public final class AheadViewUpdateLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<MapAlertViewAhead, kotlin.Unit>
{
	public final boolean             verifiable;
	/**
	 * This receives the moving-away flag from the location step; true hides the distance text.
	 */
	public final boolean             hideDistance;
	public final Ref.FloatRef                   distanceRef;
	public final AheadLocationLambda parent;

	public AheadViewUpdateLambda(AheadLocationLambda aheadLocationLambda, boolean hideDistance, Ref.FloatRef distanceRef, boolean verifiable)
	{
		super(1);
		this.parent = aheadLocationLambda;
		this.hideDistance = hideDistance;
		this.distanceRef = distanceRef;
		this.verifiable = verifiable;
	}

	@Override
	public kotlin.Unit invoke(MapAlertViewAhead it)
	{
		NightmodeTextView nightmodeTextView = (NightmodeTextView) this.parent.ahead.findCachedViewById(R.id.distanceTextView);
		if (!this.hideDistance)
		{
			nightmodeTextView.setVisibility(View.VISIBLE);
			nightmodeTextView.setText(DistanceFormatter.formatDistance(nightmodeTextView.getContext(), this.distanceRef.element, false, false, false, 28));
		}
		else
		{
			// GONE rather than INVISIBLE, so the text takes no layout space while the distance is
			// hidden.
			nightmodeTextView.setVisibility(View.GONE);
		}
		MapAlertViewAhead ahead   = this.parent.ahead;
		BaseReport        report  = this.parent.report;
		boolean           isSpeed = report.isReportRateable();
		// Verification needs both a rateable report and the verifiable flag from the location
		// step; if either is false, the map panel stays visible.
		boolean           verify  = isSpeed && this.verifiable;
		NightmodeRelativeLayout verifyContainer = (NightmodeRelativeLayout) ahead.findCachedViewById(R.id.verifyContainer);
		// The two containers are set opposite to each other, so exactly one of them is visible
		// after each update.
		verifyContainer.setVisibility(verify ? View.VISIBLE : View.GONE);
		NightmodeRelativeLayout mapAhead = (NightmodeRelativeLayout) ahead.findCachedViewById(R.id.mapAhead);
		mapAhead.setVisibility(verify ? View.GONE : View.VISIBLE);
		((ImageButton) ahead.findCachedViewById(R.id.verifyPositiveButton)).setOnClickListener(new AheadReportClickListener(0, ahead, report));
		((ImageButton) ahead.findCachedViewById(R.id.verifyNegativeButton)).setOnClickListener(new AheadReportClickListener(1, ahead, report));
		return kotlin.Unit.INSTANCE;
	}
}
