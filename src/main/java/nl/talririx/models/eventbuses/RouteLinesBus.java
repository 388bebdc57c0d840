/*
 * Lazily creates one shared EventObservable carrying lists of RouteLine, named RouteLines;
 * busRouteLines builds it on the first call and reuses it afterwards.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

import java.util.List;

import nl.talririx.models.data.routeline.RouteLine;

public class RouteLinesBus {
    /**
     * The field is public, so code that reads it directly before busRouteLines has run sees null.
     */
    public static EventObservable<List<RouteLine>> sRouteLinesBus;

    public static EventObservable<List<RouteLine>> busRouteLines() {
        if (sRouteLinesBus == null) {
            sRouteLinesBus = new EventObservable<>("RouteLines", 0);
        }
        return sRouteLinesBus;
    }
}
