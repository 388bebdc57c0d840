/*
 * Listens to the reports ViewPager and, on each page selection, passes the new page index to the
 * overview fragment through access$updatePullToRefreshLayout. The scroll and scroll-state
 * callbacks do nothing.
 */
package app.reports.overview;

import androidx.viewpager.widget.ViewPager;

import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;

public final class ReportsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ReportsOverviewFragment reportsFragment;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public ReportsPageChangeListener(ReportsOverviewFragment reportsOverviewFragment) {
        this.reportsFragment = reportsOverviewFragment;
    }

    @Override
    public void onPageSelected(int position) {
        ReportsOverviewFragment.access$updatePullToRefreshLayout(this.reportsFragment, position);
    }
}
