package app.alerts.animation;

import android.location.Location;

import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

import app.alerts.notification.NotificationInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Updates the distance between the user and the report shown on the alert
 */
public final class ReportLocationLambda extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<DashboardAlertView>, Unit> {
	public final DashboardAlertView alertView;
	public final NotificationInfo info;
	public final Location userLocation;

	/**
	 * Create the task for a report
	 * 
	 * @param alertView the alert view to show the report in
	 * @param info the notificaton info
	 * @param userLocation the user's last location
	 */
	public ReportLocationLambda(DashboardAlertView alertView, NotificationInfo info, Location userLocation) {
		super(1);
		this.alertView = alertView;
		this.info = info;
		this.userLocation = userLocation;
	}

	@Override
	public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DashboardAlertView> asyncContext) {
		if(asyncContext == null) {
			Intrinsics.checkNotNullParameter(null, "$receiver");
			throw null;
		}

		float previousDistance = info.distanceToUser;
		float distance = userLocation.distanceTo(this.info.report.getLocation());
		// The distance is hidden while the user moves away: 350 m after 400 m shows it, 420 m
		// after 400 m hides it, and an equal distance shows it.
		boolean hideDistance = previousDistance < distance;
		org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new DistanceUpdateLambda(this, distance, hideDistance));
		return Unit.INSTANCE;
	}
}
