package nl.talririx.fmcore.models.eventbuses;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.service.event.EventBus;

/** Bus on which DriveStateService publishes every change of the drive state. */
public final class DriveStateBus {

    // The bus is created on first access.
    public static final Lazy busDriveStateChanged$delegate = LazyKt.lazy(() -> new EventBus<DriveState>("DriveStateChangedBus", 0));

    private DriveStateBus() {
    }

    public static final EventBus<DriveState> getBusDriveStateChanged() {
        return (EventBus<DriveState>) busDriveStateChanged$delegate.getValue();
    }
}
