package nl.talririx.models.enums;

/**
 * When a location-based message notifies the user: on reaching its location, or once the trip ends
 * (the foreground service shows those when driving stops).
 */
public enum LBANotificationType {
    ON_LOCATION,
    END_OF_TRIP
}
