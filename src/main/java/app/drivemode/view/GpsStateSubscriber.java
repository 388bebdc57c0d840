/*
 * Turns each GPS status into the view's gpsAvailable flag, then forces a speed update so invoke
 * hides or shows the badges.
 */
package app.drivemode.view;

import rx.functions.Action1;

import app.status.GpsStatus;

public final class GpsStateSubscriber<T> implements Action1 {
    public final BaseDrivingModeView drivingModeView;

    public GpsStateSubscriber(BaseDrivingModeView view) {
        this.drivingModeView = view;
    }

    @Override
    public void call(Object obj) {
        BaseDrivingModeView view = this.drivingModeView;
        boolean gpsAvailable;
        // Only NO_GPS gives false; any other value, null included, gives true.
        if (obj != GpsStatus.NO_GPS) {
            gpsAvailable = true;
        } else {
            gpsAvailable = false;
        }
        view.gpsAvailable = gpsAvailable;
        this.drivingModeView.speedAdviceState.forceUpdate();
    }
}
