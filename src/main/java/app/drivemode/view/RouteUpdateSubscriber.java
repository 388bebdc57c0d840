/*
 * Refreshes the popup button on each route update, since its visibility depends on whether a route
 * is active.
 */
package app.drivemode.view;

import rx.functions.Action1;

public final class RouteUpdateSubscriber<T> implements Action1 {
    public final BaseDrivingModeView drivingModeView;

    public RouteUpdateSubscriber(BaseDrivingModeView view) {
        this.drivingModeView = view;
    }

    @Override
    public void call(Object obj) {
        this.drivingModeView.updateVisibility();
    }
}
