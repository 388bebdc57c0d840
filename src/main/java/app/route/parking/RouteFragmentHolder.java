package app.route.parking;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

/** Holds the route-choice screen for the listeners that act on it after it was set up. */
public class RouteFragmentHolder {
    public final RouteSelectFragment fragment;

    public RouteFragmentHolder(RouteSelectFragment fragment) {
        this.fragment = fragment;
    }
}
