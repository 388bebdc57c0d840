/*
 * Handles a click on one of two rating buttons of an ahead-of-route map alert, rating the held
 * report with true for kind 0 and false for kind 1. Both paths read the alert view's current
 * location. Only when a location is present do they fetch the shared RateReportManager from its
 * SingletonHolder and rate the report, tagging the source FM_ONE when the view was verified with
 * that device and MAP otherwise. The alert view is refreshed after every click, whether or not a
 * rating was sent.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.view.View;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.views.alerts.v2.map.MapAlertViewAhead;

import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.singleton.SingletonHolder;

public final class AheadReportClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a MapAlertViewAhead; it is cast on every click.
     */
    public final Object alertView;
    /**
     * Must be a BaseReport; it is the report passed to rateReport.
     */
    public final Object report;

    public AheadReportClickListener(int kind, Object alertView, Object report) {
        this.kind = kind;
        this.alertView = alertView;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            Location location = ((MapAlertViewAhead) this.alertView).currentLocation;
            // Without a location no rating is sent, but the refresh below still runs.
            if (location != null) {
                SingletonHolder singletonHolder = RateReportManager.holder;
                Context context = ((MapAlertViewAhead) this.alertView).getContext();
                // Throws an IllegalStateException if the view has no context, before the manager
                // is touched.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                ((RateReportManager) singletonHolder.getInstance(context)).rateReport((BaseReport) this.report, true, ((MapAlertViewAhead) this.alertView).verifiedWithFmOne ? ReportSource.FM_ONE : ReportSource.MAP, location);
            }
            MapAlertViewAhead.updateViews((MapAlertViewAhead) this.alertView);
        } else if (i == 1) {
            Location location = ((MapAlertViewAhead) this.alertView).currentLocation;
            if (location != null) {
                SingletonHolder singletonHolder = RateReportManager.holder;
                Context context = ((MapAlertViewAhead) this.alertView).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                ((RateReportManager) singletonHolder.getInstance(context)).rateReport((BaseReport) this.report, false, ((MapAlertViewAhead) this.alertView).verifiedWithFmOne ? ReportSource.FM_ONE : ReportSource.MAP, location);
            }
            MapAlertViewAhead.updateViews((MapAlertViewAhead) this.alertView);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException here, so constructors must
            // pass one of these two.
            throw null;
        }
    }
}
