package nl.talririx.models.enums;

/**
 * Kinds of start-up information: the route suggestion of the app itself, and the weather alerts
 * the server sends by their "type" name.
 */
public enum InformationType {
    ROUTE_SUGGESTION,
    WEATHER_WARNING,
    WEATHER_ALERT,
    UNKNOWN;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The type with the given name (case ignored); UNKNOWN for any other. */
        public InformationType getInformationTypeFromType(String type) {
            for (InformationType value : values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
