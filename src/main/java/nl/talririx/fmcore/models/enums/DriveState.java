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

    /** Standing still, before or during a drive. */
    public boolean isIdle() {
        return this == IDLE || this == IDLE_WHILE_DRIVING;
    }

    public boolean isDriving() {
        return this == DRIVING;
    }

    public boolean isDrivingOrHasDriven() {
        return this == DRIVING || this == IDLE_WHILE_DRIVING;
    }
}
