/*
 * Produces the "DeviceRegistration" message through the shared BaseDeviceRegister builder; the
 * string variant serializes it or returns null on failure.
 */
package landeto.cits.sdk.core.model.request;

import org.json.JSONObject;

public class Registration extends BaseDeviceRegister{
    public static final String TAG = "Registration";
    public static final String TYPE = "DeviceRegistration";

    /**
     * This overload has nine parameters, so the call inside it resolves to the inherited
     * ten-parameter generateRegistration, with TYPE supplied first.
     */
    public static JSONObject generateRegistration(VehicleInfo vehicleInfo, VehicleMetaData vehicleMetaData, DeviceInfo deviceInfo, ClientInfo clientInfo, String userID, String sessionID, boolean isPriority, String clientID, String clientSecret){
        return generateRegistration(TYPE, vehicleInfo, vehicleMetaData, deviceInfo, clientInfo, userID, sessionID, isPriority, clientID, clientSecret);
    }

    public static String generateRegistrationStr(VehicleInfo vehicleInfo, VehicleMetaData vehicleMetaData, DeviceInfo deviceInfo, ClientInfo clientInfo, String userID, String sessionID, boolean isPriority, String clientID, String clientSecret){
        String this_json_str = null;

        JSONObject jsonObject = generateRegistration(vehicleInfo, vehicleMetaData, deviceInfo, clientInfo, userID, sessionID, isPriority, clientID, clientSecret);
        if(jsonObject != null){
            this_json_str = jsonObject.toString();
        }
        return this_json_str;
    }
}
