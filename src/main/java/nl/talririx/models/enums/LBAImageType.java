package nl.talririx.models.enums;

/** The images of a location-based message: its map pin and its logo. */
public enum LBAImageType {
    PIN,
    LOGO
}
