package nl.talririx.models.enums;

/**
 * Motion status reported by the paired device.
 */
public enum EvnoTroMotionStatus {
    PARKED,
    STOPPED,
    DRIVING
}
