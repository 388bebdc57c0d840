/*
 * Keeps the route-selection fragment in step with the route pager. When a page is selected, it
 * makes the matching calculated route the selected one, refreshes reports and the map for it,
 * resumes that page's fragment and logs an analytics event. Scroll callbacks are ignored.
 */
package app.route.parking;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.utils.AppUtils;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import kotlin.collections.CollectionsKt;

public final class RoutePageChangeListener implements ViewPager.OnPageChangeListener {

    public final RouteSelectFragment fragment;

    public RoutePageChangeListener(RouteSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // getOrNull yields null when position lies outside calculatedRoutes, so selectedRoute may
        // become null and that null is passed to both calls below.
        fragment.selectedRoute = CollectionsKt.getOrNull(this.fragment.calculatedRoutes, position);

        fragment.startReportsOnRoute(fragment.selectedRoute);

        fragment.updateMapForRoute(fragment.selectedRoute);
        Fragment srf = CollectionsKt.getOrNull(fragment.routeFragments,position);
        if (srf != null) {
            // Called directly so the newly shown page refreshes; if no fragment exists at this
            // position, this step is skipped.
            srf.onResume();
        }

        AppUtils.logFlurryEventNoParams("Routeselect - route - swiped");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
