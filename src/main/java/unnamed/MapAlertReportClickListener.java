/*
 * Handles a click on one of two rating buttons of a progress-style map alert, rating the held
 * report with true for kind 0 and false for kind 1. Each path reads the alert view's current
 * location, and only when it is non-null obtains the shared RateReportManager from its
 * SingletonHolder. It then submits the rating with source FM_ONE if the view was verified with
 * that device, or MAP otherwise. The view's updateViews runs after each click regardless of
 * whether a rating was submitted.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.view.View;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.singleton.SingletonHolder;

public final class MapAlertReportClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a MapAlertViewProgress; it is cast on every click.
     */
    public final Object alertView;
    /**
     * Must be a BaseReport; it is the report that gets rated.
     */
    public final Object report;

    public MapAlertReportClickListener(int kind, Object alertView, Object report) {
        this.kind = kind;
        this.alertView = alertView;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            Location location = ((MapAlertViewProgress) this.alertView).currentLocation;
            // A missing location skips the rating but not the refresh below.
            if (location != null) {
                SingletonHolder singletonHolder = RateReportManager.holder;
                Context context = ((MapAlertViewProgress) this.alertView).getContext();
                // Throws an IllegalStateException if the view's context is null, before any rating
                // is sent.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                ((RateReportManager) singletonHolder.getInstance(context)).rateReport((BaseReport) this.report, true, ((MapAlertViewProgress) this.alertView).verifiedWithFmOne ? ReportSource.FM_ONE : ReportSource.MAP, location);
            }
            MapAlertViewProgress.updateViews((MapAlertViewProgress) this.alertView);
        } else if (i == 1) {
            Location location = ((MapAlertViewProgress) this.alertView).currentLocation;
            if (location != null) {
                SingletonHolder singletonHolder = RateReportManager.holder;
                Context context = ((MapAlertViewProgress) this.alertView).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                ((RateReportManager) singletonHolder.getInstance(context)).rateReport((BaseReport) this.report, false, ((MapAlertViewProgress) this.alertView).verifiedWithFmOne ? ReportSource.FM_ONE : ReportSource.MAP, location);
            }
            // The same refresh as kind 0, run whether or not the negative rating was sent.
            MapAlertViewProgress.updateViews((MapAlertViewProgress) this.alertView);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
