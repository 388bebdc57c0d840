package app.alerts.animation;

import android.location.Location;

import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

import app.alerts.notification.NotificationInfo;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Updates the distance between the user and the report shown on the alert
 */
public final class ReportLocationLambda extends l implements s0.v.b.l<x1.d.a.a<DashboardAlertView>, o> {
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
	public o invoke(x1.d.a.a<DashboardAlertView> $receiver) {
		if($receiver == null) {
			k.a("$receiver");
			throw null;
		}

		float previousDistance = info.distanceToUser;
		float distance = userLocation.distanceTo(this.info.report.getLocation());
		// The distance is hidden while the user moves away: 350 m after 400 m shows it, 420 m
		// after 400 m hides it, and an equal distance shows it.
		boolean hideDistance = previousDistance < distance;
		x1.d.a.b.a($receiver, new DistanceUpdateLambda(this, distance, hideDistance));
		return o.a;
	}
}
