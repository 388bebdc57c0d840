package app.drivemode.view;

import a2.j.b;

import nl.talririx.fmcore.models.enums.DriveState;

import s0.v.c.k;

public final class DriveStateSubscriber<T> implements b {
    public final BaseDrivingModeView this$0;

    public DriveStateSubscriber(BaseDrivingModeView view) {
        this.this$0 = view;
    }

    @Override
    public void call(Object obj) {
        BaseDrivingModeView view = this.this$0;
        k.a((Object) (DriveState) obj, "driveState");
        // The stored state gates the speed views and the popup button. The speed advice is forced
        // to update so they follow the new state.
        view.driveState = (DriveState) obj;
        this.this$0.speedAdviceState.forceUpdate();
    }
}
