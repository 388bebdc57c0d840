package nl.talririx.models.enums;

/**
 * Priority of a start-up information item; the highest is shown first.
 */
public enum AlertPriority {
    LOW,
    MEDIUM,
    HIGH;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Weather alerts come before warnings, and both before the route suggestion. */
        public AlertPriority getPriorityFromType(InformationType type) {
            switch (type) {
                case WEATHER_ALERT:
                    return HIGH;
                case WEATHER_WARNING:
                    return MEDIUM;
                default:
                    return LOW;
            }
        }
    }
}
