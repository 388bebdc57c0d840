package nl.talririx.models.enums;

/** What closed the app automatically. Declaration order is used: 0 idle, 1 Bluetooth. */
public enum AutoCloseSource {
    IDLE,
    BLUETOOTH
}
