package app.drivemode.view;

import rx.functions.Action1;

import app.status.GpsStatus;

public final class GpsStateSubscriber<T> implements Action1 {
    public final BaseDrivingModeView this$0;

    public GpsStateSubscriber(BaseDrivingModeView view) {
        this.this$0 = view;
    }

    @Override
    public void call(Object obj) {
        BaseDrivingModeView view = this.this$0;
        boolean gpsAvailable;
        // Any status other than NO_GPS counts as available; the speed advice is then forced to
        // update so dependent views follow.
        if (obj != GpsStatus.NO_GPS) {
            gpsAvailable = true;
        } else {
            gpsAvailable = false;
        }
        view.gpsAvailable = gpsAvailable;
        this.this$0.speedAdviceState.forceUpdate();
    }
}
