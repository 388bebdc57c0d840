package nl.talririx.models.enums;

/** State of the selection overview in the club-variant parking flow. */
public enum Parking4411SelectionState {
    DEFAULT,
    LOADING,
    FADE_OUT
}
