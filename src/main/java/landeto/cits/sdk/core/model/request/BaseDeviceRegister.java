/*
 * Builds the JSON body shared by device registration and device metadata updates. Subclasses pass
 * their own message type string into generateRegistration, and it assembles nested objects:
 * vehicleInfo, which holds vehicleMetadata, which holds logistics.adr, plus deviceInfo and
 * clientType. Missing vehicle or device info is replaced by fixed default values, while optional
 * fields are left out entirely. Any exception while building makes the method log it and return
 * null, so every caller must handle a null result.
 */
package landeto.cits.sdk.core.model.request;

import android.util.Log;

import org.json.JSONObject;

public abstract class BaseDeviceRegister {
    public static final String TAG = "BaseDeviceRegister";

    /**
     * The type argument becomes the top-level "type" field. The output looks like {"type",
     * "vehicleInfo": {..., "vehicleMetadata": {...}}, "deviceInfo", "clientType", "sessionID",
     * ...}, and the nested objects are attached only after they are filled.
     */
    public static JSONObject generateRegistration(String type, VehicleInfo vehicleInfo, VehicleMetaData vehicleMetaData, DeviceInfo deviceInfo, ClientInfo clientInfo, String userID, String sessionID, boolean isPriority, String clientID, String clientSecret){
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonVehicle = new JSONObject();
        JSONObject jsonVehicleMetaData = new JSONObject();
        JSONObject jsonADR = new JSONObject();
        JSONObject jsonLogistics = new JSONObject();
        JSONObject jsonDeviceData = new JSONObject();

        try {
            jsonObject.put("type", type);

            //Placeholder vehicle data when no vehicle info is given.
            if(vehicleInfo == null){
                jsonVehicle.put("vehicleType", "Car");
                jsonVehicle.put("vehicleSubType", "");
                jsonVehicle.put("vehicleWeight", 1234);
                jsonVehicle.put("vehicleWidth", 2);
                jsonVehicle.put("vehicleLength", 2.11);
                jsonVehicle.put("vehicleHeight", 1.55);
            }else{
                jsonVehicle.put("vehicleType", vehicleInfo.getVehicleType());
                jsonVehicle.put("vehicleSubType", vehicleInfo.getVehicleSubType());
                jsonVehicle.put("vehicleWeight", vehicleInfo.getVehicleWeight());
                jsonVehicle.put("vehicleWidth", vehicleInfo.getVehicleWidth());
                jsonVehicle.put("vehicleLength", vehicleInfo.getVehicleLength());
                jsonVehicle.put("vehicleHeight", vehicleInfo.getVehicleHeight());
            }

            if(vehicleMetaData != null){
                jsonADR.put("hazardIdentificationNumber", vehicleMetaData.getHazardIdentificationNumber());
                jsonADR.put("unNumber", vehicleMetaData.getUnNumber());

                jsonLogistics.put("adr", jsonADR);

                jsonVehicleMetaData.put("logistics", jsonLogistics);
                jsonVehicleMetaData.put("axlesCount", vehicleMetaData.getAxlesCount());
                jsonVehicleMetaData.put("euroClass", vehicleMetaData.getEuroClass());

                // The siren and light-bar flags are added only when non-null, so an unset flag is
                // left out rather than sent as null.
                if(vehicleMetaData.getSirenActivated() != null)
                    jsonVehicleMetaData.put("sirenActivated", vehicleMetaData.getSirenActivated());

                if(vehicleMetaData.getLightBarActivated() != null)
                    jsonVehicleMetaData.put("lightBarActivated", vehicleMetaData.getLightBarActivated());
            }


            // With no deviceInfo, fixed default values are sent so that deviceInfo is never empty.
            if(deviceInfo == null){
                jsonDeviceData.put("deviceOS", "Android");
                jsonDeviceData.put("deviceType", "testDevice");
            }else{
                jsonDeviceData.put("deviceOS", deviceInfo.getDeviceOS());
                jsonDeviceData.put("deviceType", deviceInfo.getDeviceType());
            }


            jsonVehicle.put("vehicleMetadata", jsonVehicleMetaData);

            jsonObject.put("vehicleInfo", jsonVehicle);
            jsonObject.put("deviceInfo", jsonDeviceData);

            // clientInfo must be non-null; a null here throws NullPointerException, which the
            // catch below turns into a null return.
            jsonObject.put("clientType", clientInfo.toJSONObject());
            // In Android's org.json, putting a null value removes the key, so a null sessionID or
            // userID leaves that field out.
            jsonObject.put("sessionID", sessionID);

            if(userID != null)
                jsonObject.put("userID", userID);

            // isPriority, clientId and clientSecret are sent together, and only when both
            // credentials are non-null; otherwise isPriority is dropped even if it is true.
            if(clientID != null && clientSecret != null){
                jsonObject.put("isPriority", isPriority);
                jsonObject.put("clientId", clientID);
                jsonObject.put("clientSecret", clientSecret);
            }
        } catch (Exception e) {
            // This catches every Exception, not only JSONException, so null-argument failures also
            // end up as a logged error and a null result.
            Log.e(TAG, "Error", e);
            jsonObject = null;
        }

        return jsonObject;
    }

}
