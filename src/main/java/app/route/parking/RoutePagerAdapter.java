/*
 * Pager adapter whose pages are exactly the fragment's routeFragments list, read afresh on each
 * call.
 */
package app.route.parking;

import androidx.fragment.app.Fragment;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoutePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public final RouteSelectFragment fragment;

    public RoutePagerAdapter(RouteSelectFragment fragment, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getItemPosition(Object obj) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "obj");
            throw null;
        }
        // Returning POSITION_NONE for every page makes the pager rebuild all pages on each data
        // change, so a replaced routeFragments list takes effect; a null object throws instead.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages come straight from routeFragments, so position must be below getCount().
        return fragment.routeFragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.routeFragments.size();
    }
}
