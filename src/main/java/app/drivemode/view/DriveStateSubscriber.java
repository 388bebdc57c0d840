/*
 * Stores each drive state from the bus on the driving-mode view, then forces a speed update so
 * invoke re-evaluates the badges, which hide while the state is IDLE.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.fmcore.models.enums.DriveState;

import kotlin.jvm.internal.Intrinsics;

public final class DriveStateSubscriber<T> implements Action1 {
    public final BaseDrivingModeView drivingModeView;

    public DriveStateSubscriber(BaseDrivingModeView view) {
        this.drivingModeView = view;
    }

    @Override
    public void call(Object obj) {
        BaseDrivingModeView view = this.drivingModeView;
        Intrinsics.checkExpressionValueIsNotNull((DriveState) obj, "driveState");
        view.driveState = (DriveState) obj;
        this.drivingModeView.speedAdviceState.forceUpdate();
    }
}
