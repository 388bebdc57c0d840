package landeto.cits.sdk.core.model.enums;

/** The kinds of message wrapped for the OBU proxy; the type string goes in the wrapper. */
public enum OBUProxyMessageType {
    HELLO("hello"),
    ECHO("echo"),
    CITS("cits"),
    GPS("gps"),
    COMPANY("company"),
    FLEET_MESSAGE("fleetMessage"),
    TWO_WAY_FLEET_MESSAGE("twoWayFleetMessage"),
    FLEET_META("fleetMeta"),
    NAVIGATION("navigation"),
    REFERENCE_CODE("referenceCode"),
    TRUCK_PARKING("truckParking"),
    UPDATE_LANGUAGE("updateLanguage");

    private final String type;

    OBUProxyMessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
