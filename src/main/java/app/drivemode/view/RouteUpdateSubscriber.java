package app.drivemode.view;

import rx.functions.Action1;

public final class RouteUpdateSubscriber<T> implements Action1 {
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
