package nl.talririx.models.enums;

/**
 * Outcome of starting or stopping a parking session. Its handlers branch by position: 1 is the
 * success (the stop handlers hand the ended session on, the start handler shows the running one),
 * 2 the missing connection that is tried once more.
 */
public enum ParkingSessionActionResponseState {
    ACTION_FAILED,
    ACTION_SUCCESS,
    NO_INTERNET
}
