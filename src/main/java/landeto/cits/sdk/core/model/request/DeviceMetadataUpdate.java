/*
 * Produces the "DeviceMetadataUpdate" message by passing TYPE to the shared builder in
 * BaseDeviceRegister, so its fields and null handling match those of a device registration.
 */
package landeto.cits.sdk.core.model.request;

import org.json.JSONObject;

/**
 * Builds the DeviceMetadataUpdate message, sent in JSON format.
 */

public class DeviceMetadataUpdate extends BaseDeviceRegister{

    public static final String TYPE = "DeviceMetadataUpdate";

    public static JSONObject generateDeviceMetadataUpdate(VehicleInfo vehicleInfo, VehicleMetaData vehicleMetaData, DeviceInfo deviceInfo, ClientInfo clientInfo, String userID, String sessionID, boolean isPriority, String clientID, String clientSecret){
        return generateRegistration(TYPE, vehicleInfo, vehicleMetaData, deviceInfo, clientInfo, userID, sessionID, isPriority, clientID, clientSecret);
    }

    /**
     * Returns the serialized message, or null when the builder failed, for example because
     * clientInfo was null.
     */
    public static String generateDeviceMetadataUpdateStr(VehicleInfo vehicleInfo, VehicleMetaData vehicleMetaData, DeviceInfo deviceInfo, ClientInfo clientInfo, String userID, String sessionID, boolean isPriority, String clientID, String clientSecret){
        String this_json_str = null;

        JSONObject jsonObject = generateDeviceMetadataUpdate(vehicleInfo, vehicleMetaData, deviceInfo, clientInfo, userID, sessionID, isPriority, clientID, clientSecret);
        if(jsonObject != null){
            this_json_str = jsonObject.toString();
            jsonObject.toString();
        }
        return this_json_str;
    }
}
