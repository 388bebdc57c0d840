/*
 * Action1 callback for DriveState values. call reads DriveState.IDLE into a local and changes no
 * state, and one shared instance is exposed as IDLE_FILTER.
 */
package app.drivemode.view;

import rx.functions.Action1;

import nl.talririx.fmcore.models.enums.DriveState;

public final class DriveStateIdleFilter<T> implements Action1<DriveState> {
    public static final DriveStateIdleFilter IDLE_FILTER = new DriveStateIdleFilter();

    public DriveStateIdleFilter() {
    }

    public final void call(DriveState driveState) {
        DriveState idle = DriveState.IDLE;
    }
}
