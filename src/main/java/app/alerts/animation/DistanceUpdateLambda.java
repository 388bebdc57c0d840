/*
 * Applies a distance that its parent ReportLocationLambda computed and handed to Anko's uiThread.
 * It writes the distance into the parent's shared NotificationInfo and refreshes the rate buttons.
 * It then either hides the distance text or shows it formatted. Finally it clears the info's
 * new-report flag.
 */
package app.alerts.animation;

import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

import app.alert.DistanceFormatter;
import app.alerts.notification.NotificationInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class DistanceUpdateLambda extends Lambda<Unit> implements kotlin.jvm.functions.Function1<DashboardAlertView, Unit> {
	public final ReportLocationLambda parent;
	public final float distance;
	/**
	 * True when the parent found the new distance larger than the stored one.
	 */
	public final boolean hideDistance;

	public DistanceUpdateLambda(ReportLocationLambda parent, float distance, boolean hideDistance) {
		super(1);
		this.parent = parent;
		this.distance = distance;
		this.hideDistance = hideDistance;
	}

	@Override
	public Unit invoke(DashboardAlertView it) {
		// A null receiver fails the Kotlin parameter check instead of continuing.
		if(it == null) {
			Intrinsics.checkNotNullParameter(null, "it");
			throw null;
		} else {
			ReportLocationLambda parent = this.parent;
			NotificationInfo info = parent.info;
			// The distance is stored before updateRateButtons is called, so the info passed to it
			// already carries the new value.
			info.distanceToUser = this.distance;
			DashboardAlertView.updateRateButtons(parent.alertView, info, this.hideDistance);
			DashboardAlertView alertView = this.parent.alertView;
			float distance = this.distance;
			TextView distanceTextView;
			// When the distance grew, the label is hidden; otherwise it is made visible and its
			// text is replaced with the formatted distance.
			if(this.hideDistance) {
				distanceTextView = (NightmodeTextView) alertView.findCachedViewById(R.id.distanceTextView);
				Intrinsics.checkExpressionValueIsNotNull(distanceTextView, "distanceTextView");
				distanceTextView.setVisibility(View.GONE);
			} else {
				distanceTextView = (NightmodeTextView) alertView.findCachedViewById(R.id.distanceTextView);
				Intrinsics.checkExpressionValueIsNotNull(distanceTextView, "distanceTextView");
				distanceTextView.setVisibility(View.VISIBLE);
				distanceTextView = (NightmodeTextView) alertView.findCachedViewById(R.id.distanceTextView);
				Intrinsics.checkExpressionValueIsNotNull(distanceTextView, "distanceTextView");
				distanceTextView.setText(DistanceFormatter.formatDistance(alertView.getContext(), distance, false, false, false, 28));
			}

			// The flag is cleared only at the end, after updateRateButtons has been given the info
			// with its earlier value.
			this.parent.info.isNewReport = false;
			return Unit.INSTANCE;
		}
	}
}
