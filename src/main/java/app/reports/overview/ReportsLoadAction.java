/*
 * Background body of an Anko async task that reloads the reports overview. It hands the fragment's
 * current speed trap, traffic jam, incident, road works and travel time lists to the five matching
 * child fragments, together with the selected country. It then schedules ReportsRefreshAction on
 * the UI thread to update the pager and stop the pull-to-refresh spinner. forceRefresh is passed
 * unchanged to every setReports call.
 */
package app.reports.overview;

import android.content.Context;

import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportsLoadAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportsOverviewFragment fragment;
    public final boolean forceRefresh;

    public ReportsLoadAction(ReportsOverviewFragment reportsOverviewFragment, boolean forceRefresh) {
        super(1);
        this.fragment = reportsOverviewFragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) obj;
        if (asyncContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The child fragments are fed only while the fragment is added and has a context, since
        // each setReports call takes that context. Otherwise the lists are skipped, but the
        // UI-thread step below is still scheduled and does its own isAdded check.
        if (this.fragment.isAdded()) {
            Context context = this.fragment.getContext();
            if (context != null) {
                this.fragment.speedTrapsReportFragment.setReports(context, this.fragment.speedTrapsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.trafficJamsReportFragment.setReports(context, this.fragment.trafficJamsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.incidentsReportFragment.setReports(context, this.fragment.incidentsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.roadWorksReportFragment.setReports(context, this.fragment.roadWorksForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.travelTimeReportFragment.setReports(context, this.fragment.travelTimesForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
            }
        }
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ReportsRefreshAction(this));
        return Unit.INSTANCE;
    }
}
