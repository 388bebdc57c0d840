/*
 * Builds a "Viz-Event-Subscription" message that subscribes to either all event types or a listed
 * set, within a GeoJSON polygon. The single-type and array string variants both end up in
 * generateTestRequest.
 */
package landeto.cits.sdk.core.model.request;

import android.util.Log;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestRequest {
    public static final String TAG = "TestRequest";

    public static JSONObject generateTestRequest(String id, String[] eventTypes, JSONObject polygon){
        JSONObject jsonObject = new JSONObject();


        try {
            jsonObject.put("type", "Viz-Event-Subscription");
            jsonObject.put("id", id);

            //Add Event Types if specified.
            if(eventTypes != null && eventTypes.length != 0){
                // A non-empty array sets "all" to false and lists the types; for example, {"A"}
                // gives "all": false, "eventTypes": ["A"].
                jsonObject.put("all", false);
                JSONArray events = new JSONArray(Arrays.asList(eventTypes));
                jsonObject.put("eventTypes", events);
            }else{
                // A null or zero-length array subscribes to everything, and no "eventTypes" key is
                // written.
                jsonObject.put("all", true);
            }

            //Add polygon coordinates.
            jsonObject.put("geojson", polygon);
        } catch (JSONException e) {
            Log.e(TAG, "Error", e);
            jsonObject = null;
        }

        return jsonObject;
    }

    /**
     * Wraps one event type in a one-element array; a null eventType stays a null array, so the
     * request becomes "all": true.
     */
    public static String generateTestRequestStr(String id, String eventType, JSONObject polygon){
        String[] eventTypes = null;

        if(eventType != null){
            eventTypes = new String[1];
            eventTypes[0] = eventType;
        }

        return generateTestRequestStrs(id, eventTypes, polygon);
    }

    public static String generateTestRequestStrs(String id, String[] eventTypes, JSONObject polygon){
        String this_json_str = null;

        JSONObject jsonObject = generateTestRequest(id, eventTypes, polygon);
        if(jsonObject != null){
            this_json_str = jsonObject.toString();
        }
        return this_json_str;
    }
}
