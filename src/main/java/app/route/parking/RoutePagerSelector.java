/*
 * Callback that moves the route ViewPager to the page of the route captured at construction. The
 * page is looked up by position in the fragment's calculatedRoutes, not taken from the index
 * argument.
 */
package app.route.parking;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.navigation.routeparts.RouteAnalyzer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;

public final class RoutePagerSelector extends Lambda implements Function1 {
    public final RouteAnalyzer pageItem;
    public final RouteSelectFragment fragment;

    public RoutePagerSelector(RouteAnalyzer pageItem, RouteSelectFragment fragment, Context context) {
        super(1);
        this.pageItem = pageItem;
        this.fragment = fragment;
    }

    public final void invoke(int index) {
        ViewPager routeViewPager = (ViewPager)fragment._$_findCachedViewById(R.id.routeViewPager);
        // indexOf returns -1 when the route is not in calculatedRoutes, and ViewPager clamps a
        // negative item to the first page.
        routeViewPager.setCurrentItem(fragment.calculatedRoutes.indexOf(this.pageItem));
    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Number)value).intValue());
        return Unit.INSTANCE;
    }
}
