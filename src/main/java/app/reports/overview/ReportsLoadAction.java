package app.reports.overview;

import android.content.Context;

import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Asks each of the five report tabs to load data for the selected country, then hands off to
 * ReportsRefreshAction. forceRefresh reaches every tab unchanged.
 */
public final class ReportsLoadAction extends l implements s0.v.b.l<x1.d.a.a<ReportsOverviewFragment>, o> {
    public final ReportsOverviewFragment fragment;
    public final boolean forceRefresh;

    public ReportsLoadAction(ReportsOverviewFragment reportsOverviewFragment, boolean z) {
        super(1);
        this.fragment = reportsOverviewFragment;
        this.forceRefresh = z;
    }

    @Override
    public Object invoke(Object obj) {
        x1.d.a.a asyncContext = (x1.d.a.a) obj;
        if (asyncContext == null) {
            k.a("$receiver");
            throw null;
        }
        // Loading needs both an added fragment and a context. Without either, no tab loads.
        if (this.fragment.isAdded()) {
            Context context = this.fragment.getContext();
            if (context != null) {
                this.fragment.speedTrapsReportFragment.loadReports(context, this.fragment.speedTrapsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.trafficJamsReportFragment.loadReports(context, this.fragment.trafficJamsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.incidentsReportFragment.loadReports(context, this.fragment.incidentsForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.roadWorksReportFragment.loadReports(context, this.fragment.roadWorksForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
                this.fragment.travelTimeReportFragment.loadReports(context, this.fragment.travelTimesForCurrentCountry, this.fragment.selectedUserCountry, this.forceRefresh);
            }
        }
        // This is handed on even when nothing was loaded; ReportsRefreshAction checks isAdded
        // again itself.
        x1.d.a.b.a(asyncContext, new ReportsRefreshAction(this));
        return o.a;
    }
}
