package app.reports.overview;

import androidx.viewpager.widget.ViewPager;

import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

/**
 * Only page selection matters here; scroll callbacks are left empty.
 */
public final class ReportsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReportsOverviewFragment reportsFragment;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public ReportsPageChangeListener(ReportsOverviewFragment reportsOverviewFragment) {
        this.reportsFragment = reportsOverviewFragment;
    }

    /**
     * Passes the newly selected page index so the fragment can adjust pull-to-refresh for that
     * page.
     */
    @Override
    public void onPageSelected(int i) {
        ReportsOverviewFragment.access$updatePullToRefreshLayout(this.reportsFragment, i);
    }
}
