/*
 * Runs off the UI thread to turn the latest location into a distance to the report in metres,
 * rounded down to a multiple of 25, and updates the distance tracking kept on the
 * MapAlertViewAhead. It then decides whether the distance text should be hidden and whether
 * verification may be offered. It passes both flags and the distance to AheadViewUpdateLambda on
 * the UI thread.
 */
package app.alerts.map.internal;

import android.location.Location;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

import kotlin.jvm.internal.Ref;

public final class AheadLocationLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<MapAlertViewAhead>, kotlin.Unit>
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
	public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<MapAlertViewAhead> ankoContext)
	{
		Ref.FloatRef distanceRef = new Ref.FloatRef();
		distanceRef.element = this.location.distanceTo(this.report.getLocation());
		// Integer truncation floors the distance to a multiple of 25: 137.4 / 25 = 5.496 becomes
		// 5, and 5 * 25 = 125.
		distanceRef.element = ((int) ((distanceRef.element) / 25) * 25);
		MapAlertViewAhead mapAlertViewAhead = this.ahead;
		// Verification is offered once the distance grows again after having been within 50
		boolean verifiable = true;
		// This must be read before closestDistance is overwritten below, because it compares
		// against the value the previous call stored. Example: a stored 25 and a new 50 give true,
		// and with previousDistance 25 verification is allowed.
		boolean movingAway = distanceRef.element > mapAlertViewAhead.closestDistance;
		if (!movingAway || !(this.ahead.previousDistance <= 50)) {
			verifiable = false;
		}
		MapAlertViewAhead aheadView = this.ahead;
		aheadView.closestDistance = distanceRef.element;
		// previousDistance only ever decreases, so it keeps the smallest rounded distance seen so
		// far.
		if (aheadView.closestDistance < aheadView.previousDistance) {
			aheadView.previousDistance = distanceRef.element;
		}
		// The flags and distanceRef go to the UI-thread lambda, and distanceRef is not written
		// after this point.
		org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new AheadViewUpdateLambda(this, movingAway, distanceRef, verifiable));
		return kotlin.Unit.INSTANCE;
	}
}
