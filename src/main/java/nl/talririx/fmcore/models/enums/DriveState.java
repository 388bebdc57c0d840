package nl.talririx.fmcore.models.enums;

/** Whether the user drives: not known yet, standing still, driving, or stopped during a drive. */
public enum DriveState {
    UNKNOWN,
    IDLE,
    DRIVING,
    IDLE_WHILE_DRIVING;

    public static DriveState defaultState() {
        return UNKNOWN;
    }

    public boolean isDrivingOrHasDriven() {
        return this == DRIVING || this == IDLE_WHILE_DRIVING;
    }
}
