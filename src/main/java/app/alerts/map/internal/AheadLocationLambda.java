package app.alerts.map.internal;

import android.location.Location;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

import s0.v.c.w;

/**
 * Computes the distance to the report on each location update, updates the view's distance fields
 * and queues the view update.
 */
public final class AheadLocationLambda extends s0.v.c.l implements s0.v.b.l<x1.d.a.a<MapAlertViewAhead>, s0.o>
{
	public final MapAlertViewAhead ahead;
	public final Location          location;
	public final BaseReport        report;

	public AheadLocationLambda(MapAlertViewAhead mapAlertViewAhead, Location location, BaseReport baseReport)
	{
		super(1);
		this.ahead = mapAlertViewAhead;
		this.location = location;
		this.report = baseReport;
	}

	@Override
	public s0.o invoke(x1.d.a.a<MapAlertViewAhead> ankoContext)
	{
		w distanceRef = new w();
		distanceRef.a = this.location.distanceTo(this.report.getLocation());
		distanceRef.a = q1.b.a.a.a.a(distanceRef.a, 25, 25);
		MapAlertViewAhead mapAlertViewAhead = this.ahead;
		// Verification is offered once the distance grows again after having been within 50
		boolean verifiable = true;
		// closestDistance is overwritten with the latest value on every call, so this compares
		// against the previous update.
		boolean movingAway = distanceRef.a > mapAlertViewAhead.closestDistance;
		// Both conditions are required. Growing distance alone does not make the report
		// verifiable.
		if (!movingAway || !(this.ahead.previousDistance <= 50)) {
			verifiable = false;
		}
		MapAlertViewAhead aheadView = this.ahead;
		aheadView.closestDistance = distanceRef.a;
		// previousDistance only ever decreases, so it keeps the smallest distance seen. For
		// example, 80, 40, 60 leaves it at 40.
		if (aheadView.closestDistance < aheadView.previousDistance) {
			aheadView.previousDistance = distanceRef.a;
		}
		// The moving-away flag is passed as hideDistance.
		x1.d.a.b.a(ankoContext, new AheadViewUpdateLambda(this, movingAway, distanceRef, verifiable));
		return s0.o.a;
	}
}
