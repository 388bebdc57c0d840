/*
 * Holds one shared Boolean EventObservable, which busRouteViewVisible builds on its first call and
 * returns unchanged on every later call.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

public class RouteViewFullyVisibleBus {
    public static EventObservable<Boolean> sRouteViewVisible;

    public static EventObservable<Boolean> busRouteViewVisible() {
        if (sRouteViewVisible == null) {
            sRouteViewVisible = new EventObservable<>("sRouteViewVisible", 0);
        }
        return sRouteViewVisible;
    }
}
