package app.drivemode.view;

import a2.j.b;

public final class RouteUpdateSubscriber<T> implements b {
    public final BaseDrivingModeView this$0;

    public RouteUpdateSubscriber(BaseDrivingModeView view) {
        this.this$0 = view;
    }

    @Override
    public void call(Object obj) {
        // Route changes decide whether the popup button shows, so visibility is recomputed.
        this.this$0.updateVisibility();
    }
}
