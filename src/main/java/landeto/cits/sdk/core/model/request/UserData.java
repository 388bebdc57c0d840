/*
 * Holds vehicle, device, session and user identifiers with public mutable fields; any field a
 * constructor does not set stays null.
 */
package landeto.cits.sdk.core.model.request;

public class UserData {
    public DeviceInfo deviceInfo;
    public String sessionID;
    public VehicleInfo vehicle;
    public String userID;

    /**
     * sessionID and userID remain null here; only the four-argument constructor sets sessionID.
     */
    public UserData(VehicleInfo vehicle, DeviceInfo deviceInfo) {
        this.vehicle = vehicle;
        this.deviceInfo = deviceInfo;
    }

    public UserData(VehicleInfo vehicle, DeviceInfo deviceInfo, String userID){
        this.vehicle = vehicle;
        this.deviceInfo = deviceInfo;
        this.userID = userID;
    }

    public UserData(VehicleInfo vehicle, DeviceInfo deviceInfo, String sessionID, String userID) {
        this.vehicle = vehicle;
        this.deviceInfo = deviceInfo;
        this.sessionID = sessionID;
        this.userID = userID;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getUserID() {
        return userID;
    }

    public VehicleInfo getVehicle() {
        return vehicle;
    }
}
