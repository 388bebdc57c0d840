package nl.talririx.models.enums;

/**
 * How many license plates the parking screen can offer, and whether one is chosen. The order is
 * read by ordinal() in ParkingZoneLicensePlateFragment: 0 choose, 1 chosen, 2 none.
 */
public enum LicensePlateState {
    MULTIPLE_AVAILABLE,
    SELECTED,
    NONE_AVAILABLE
}
