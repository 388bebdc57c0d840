/*
 * Forwards each RouteEvent to a RouteView. It records the event's route state and updates the view
 * with the event's route, passing true exactly when that state is 0.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.fmcore.models.eventbuses.RouteEvent;
import nl.talririx.views.RouteView;

public final class RouteEventHandler<T> implements Action1<RouteEvent> {
    public final RouteView view;

    public RouteEventHandler(RouteView presentableRouteView) {
        this.view = presentableRouteView;

    }

    public final void call(RouteEvent routeEvent) {
        this.view.currentRouteState = routeEvent.getRouteState();
        this.view.update(routeEvent.getTalririxRoute(), routeEvent.getRouteState() == 0);
    }
}
