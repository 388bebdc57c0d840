package nl.talririx.models.enums;

/** Outcome of starting or stopping a parking session. */
public enum ParkingSessionActionResponseState {
    ACTION_SUCCESS,
    ACTION_FAILED,
    NO_INTERNET
}
