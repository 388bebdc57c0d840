/*
 * Enum of three GPS reception states, with no fields or behaviour.
 */
package app.status;

public enum GpsStatus {
    GPS, BAD_GPS, NO_GPS;
}
