package nl.talririx.models.enums;

/**
 * Which max-speed widget the dashboard shows. Declaration order is used: 0 static, 1 dynamic.
 */
public enum SmileySpeedEnum {
    STATIC,
    DYNAMIC;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The constant with this name, or STATIC for an unknown or empty name. */
        public final SmileySpeedEnum fromName(String name) {
            for (SmileySpeedEnum value : values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
            return STATIC;
        }
    }
}
