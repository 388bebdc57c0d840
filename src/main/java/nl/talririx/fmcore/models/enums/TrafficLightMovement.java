package nl.talririx.fmcore.models.enums;

/**
 * The movement that the developer setting "force all VRIs" writes into every maneuver of a traffic
 * light; KEEP_DEFAULT leaves the maneuvers as received. The name is stored in the preferences.
 */
public enum TrafficLightMovement {
    KEEP_DEFAULT(null),
    PERMISSIVE("permissive"),
    PROTECTED("protected");

    public final String value;

    TrafficLightMovement(String value) {
        this.value = value;
    }
}
