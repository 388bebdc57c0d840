package nl.talririx.models.enums;

/** How many license plates the parking screen can offer, and whether one is chosen. */
public enum LicensePlateState {
    NONE_AVAILABLE,
    MULTIPLE_AVAILABLE,
    SELECTED
}
