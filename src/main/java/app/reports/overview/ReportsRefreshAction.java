/*
 * UI-thread step scheduled by ReportsLoadAction. Once the child fragments hold the new lists, it
 * notifies the pager adapter so the pages redraw, and turns off the reports pull-to-refresh
 * spinner.
 */
package app.reports.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.talririx.R;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportsRefreshAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportsLoadAction parent;

    @Override
    public Object invoke(Object obj) {
        ReportsOverviewFragment reportsOverviewFragment = (ReportsOverviewFragment) obj;
        if (reportsOverviewFragment == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (this.parent.fragment.isAdded()) {
            androidx.viewpager.widget.PagerAdapter adapter = this.parent.fragment.viewPagerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.parent.fragment.findViewCached(R.id.pullToRefreshFragmentReports);
            // A null result from findViewCached fails this check with an exception, so the layout
            // must be present in the fragment's view.
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "pullToRefreshFragmentReports");
            swipeRefreshLayout.setRefreshing(false);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public ReportsRefreshAction(ReportsLoadAction reportsLoadAction) {
        super(1);
        this.parent = reportsLoadAction;
    }
}
