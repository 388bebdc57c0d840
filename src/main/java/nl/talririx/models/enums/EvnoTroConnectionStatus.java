package nl.talririx.models.enums;

/**
 * Connection state of the paired device, published on the connection bus. The order matters:
 * the device service and the menu switch on the ordinal (3 and 4 count as connected, 8 is a
 * scanner error).
 */
public enum EvnoTroConnectionStatus {
    INITIALIZE,
    CONNECTION_CLOSED,
    DISCONNECTED,
    CONNECTED,
    CONNECTED_WOOF,
    CONNECTING,
    NOT_FOUND,
    NOT_PAIRED,
    FAILED,
    CONNECTION_FAILED,
    RECONNECTING
}
