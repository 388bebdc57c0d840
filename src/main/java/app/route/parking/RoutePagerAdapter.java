package app.route.parking;

import androidx.fragment.app.Fragment;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import s0.v.c.k;

public final class RoutePagerAdapter extends m1.l.a.s {

    public final RouteSelectFragment fragment;

    public RoutePagerAdapter(RouteSelectFragment fragment, m1.l.a.m fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int a(Object obj) {
        // Every non-null object gives -2, and a null one throws a NullPointerException.
        if (obj == null) {
            k.a("obj");
            throw null;
        }
        return -2;
    }

    @Override
    public Fragment b(int i) {
        // Pages come straight from routeFragments, so i must be below a().
        return fragment.routeFragments.get(i);
    }

    @Override
    public int a() {
        return fragment.routeFragments.size();
    }
}
