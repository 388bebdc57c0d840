/*
 * Builds an "EventConfirmation" message carrying an event ID, a timestamp and a version, either as
 * a JSONObject or as its string form.
 */
package landeto.cits.sdk.core.model.request;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class EventConfirmation {
    public static final String TAG = "EventConfirmation";

    /**
     * Returns null if a put throws JSONException; a null eventID or timestamp leaves that key out
     * rather than sending null.
     */
    public static JSONObject generateEventConfirmation(String eventID, String timestamp, int version){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("type", "EventConfirmation");
            jsonObject.put("eventID", eventID);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("version", version);
        } catch (JSONException e) {
            Log.e(TAG, "Error", e);
            jsonObject = null;
        }

        return jsonObject;
    }

    /**
     * Returns null exactly when generateEventConfirmation returned null.
     */
    public static String generateEventConfirmationStr(String eventID, String timestamp, int version){
        String this_json_str = null;

        JSONObject jsonObject = generateEventConfirmation(eventID, timestamp, version);
        if(jsonObject != null){
            this_json_str = jsonObject.toString();
        }
        return this_json_str;
    }
}
