package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

/** Buses on which the route services publish route changes and faster routes found. */
public final class RouteBus {

    // Replays the last event, so a view that subscribes late still learns whether a route runs.
    public static final EventBus<RouteEvent> busUpdated = new EventBus<>("RouteUpdatedBus", 0);

    public static final EventBus<AlternativeRouteEvent> busAlternativeRoutes = new EventBus<>("AlternativeRoutesBus", 1);

    private RouteBus() {
    }

    public static EventBus<RouteEvent> getBusUpdated() {
        return busUpdated;
    }

    public static EventBus<AlternativeRouteEvent> getBusAlternativeRoutes() {
        return busAlternativeRoutes;
    }
}
