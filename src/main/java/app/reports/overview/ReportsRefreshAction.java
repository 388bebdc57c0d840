package app.reports.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.talririx.R;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Runs after ReportsLoadAction has asked every tab to load, to update the pager adapter and the
 * pull-to-refresh view.
 */
public final class ReportsRefreshAction extends l implements s0.v.b.l<ReportsOverviewFragment, o> {
    public final ReportsLoadAction parent;

    @Override
    public Object invoke(Object obj) {
        ReportsOverviewFragment reportsOverviewFragment = (ReportsOverviewFragment) obj;
        if (reportsOverviewFragment == null) {
            k.a("it");
            throw null;
        } else if (this.parent.fragment.isAdded()) {
            m1.c0.a.a adapter = this.parent.fragment.viewPagerAdapter;
            // The adapter may not be set yet. That step is then skipped, but the refresh view is
            // still handled.
            if (adapter != null) {
                adapter.b();
            }
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.parent.fragment.findViewCached(R.id.pullToRefreshFragmentReports);
            k.a(swipeRefreshLayout, "pullToRefreshFragmentReports");
            swipeRefreshLayout.a(false);
            return o.a;
        } else {
            return o.a;
        }
    }

    public ReportsRefreshAction(ReportsLoadAction reportsLoadAction) {
        super(1);
        this.parent = reportsLoadAction;
    }
}
