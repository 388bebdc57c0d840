package app.alerts.animation;

import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

import app.alert.DistanceFormatter;
import app.alerts.notification.NotificationInfo;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class DistanceUpdateLambda extends l implements s0.v.b.l<DashboardAlertView, o> {
	public final ReportLocationLambda parent;
	public final float distance;
	public final boolean hideDistance;

	public DistanceUpdateLambda(ReportLocationLambda parent, float distance, boolean hideDistance) {
		super(1);
		this.parent = parent;
		this.distance = distance;
		this.hideDistance = hideDistance;
	}

	@Override
	public o invoke(DashboardAlertView it) {
		if(it == null) {
			k.a("it");
			throw null;
		} else {
			ReportLocationLambda parent = this.parent;
			NotificationInfo info = parent.info;
			// Stored before binding so bindNotificationInfo sees it; it also becomes the previous
			// distance for the next ReportLocationLambda comparison.
			info.distanceToUser = this.distance;
			DashboardAlertView.bindNotificationInfo(parent.alertView, info, this.hideDistance);
			DashboardAlertView alertView = this.parent.alertView;
			float distance = this.distance;
			TextView distanceTextView;
			if(this.hideDistance) {
				distanceTextView = (NightmodeTextView) alertView.findViewCached(R.id.distanceTextView);
				k.a(distanceTextView, "distanceTextView");
				// 8 and 0 are View.GONE and View.VISIBLE.
				distanceTextView.setVisibility(8);
			} else {
				distanceTextView = (NightmodeTextView) alertView.findViewCached(R.id.distanceTextView);
				k.a(distanceTextView, "distanceTextView");
				distanceTextView.setVisibility(0);
				distanceTextView = (NightmodeTextView) alertView.findViewCached(R.id.distanceTextView);
				k.a(distanceTextView, "distanceTextView");
				distanceTextView.setText(DistanceFormatter.formatDistance(alertView.getContext(), distance, false, false, false, 28));
			}

			// Cleared after the first update, so later updates no longer treat the report as new.
			this.parent.info.isNewReport = false;
			return o.a;
		}
	}
}
