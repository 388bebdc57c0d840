package nl.talririx.earlywarning.model;

/**
 * The kinds of early warning (emergency vehicles, crossings, bridges, slowing traffic...). The
 * services map these by ordinal to their settings and sounds, so the order is fixed. Each has the
 * type string that the warnings carry.
 */
public enum EarlyWarningTypeEnum {
    FIRE_DEPARTMENT("fire_department"),
    AMBULANCE("ambulance"),
    POLICE("police"),
    ROAD_SERVICE("road_service"),
    RAILWAY_CROSSING("railway_crossing"),
    UNSECURED_RAILWAY_CROSSING("unsecured_railway_crossing"),
    BRIDGE_CLOSED("bridge_closed"),
    WEAVING_SECTION("weaving_section"),
    SLOWING_DOWN_TRAFFIC("slowing_down_traffic"),
    ACTION_CAR("action_car");

    public static final Companion Companion = new Companion();

    private final String typeString;

    EarlyWarningTypeEnum(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }

    public static final class Companion {
        /** The type with this type string (case ignored), or null. */
        public EarlyWarningTypeEnum fromTypeString(String typeString) {
            for (EarlyWarningTypeEnum type : values()) {
                if (type.typeString.equalsIgnoreCase(typeString)) return type;
            }
            return null;
        }
    }
}
