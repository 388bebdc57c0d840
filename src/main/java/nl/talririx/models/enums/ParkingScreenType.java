package nl.talririx.models.enums;

/** The parking screen to open next, kept in the preferences across the payment browser round trip. */
public enum ParkingScreenType {
    NONE,
    ONBOARDING,
    HOME_SELECT,
    PAYMENT_ADDED
}
