/*
 * Builds an "EventSyncRequest" message holding an ID, a position, and an array of short events
 * serialized by ShortEvent.toJson. The string variant wraps the JSON builder and passes its
 * null-on-error result through.
 */
package landeto.cits.sdk.core.model.request;

import android.location.Location;
import android.util.Log;

import landeto.cits.sdk.core.model.response.generalObjects.ShortEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSyncRequest {
    public static final String TAG = "EventSyncRequest";

    public static JSONObject generateEventSyncRequest(String id, Location location, ArrayList<ShortEvent> shortEvents){
        JSONObject jsonObject = new JSONObject();
        JSONObject position = new JSONObject();


        try {
            jsonObject.put("type", "EventSyncRequest");
            jsonObject.put("id", id);
            // A null location is sent as latitude 0.0 and longitude 0.0 instead of leaving
            // position out.
            position.put("latitude", (location==null)?0.0:location.getLatitude());
            position.put("longitude", (location==null)?0.0:location.getLongitude());
            jsonObject.put("position", position);

            JSONArray events = new JSONArray();
            // shortEvents must be non-null: the loop would throw NullPointerException, which the
            // JSONException catch does not handle. An empty list produces "events": [].
            for(ShortEvent hs : shortEvents){
                events.put(hs.toJson());
            }
            jsonObject.put("events", events);
        } catch (JSONException e) {
            Log.e(TAG, "Error", e);
            jsonObject = null;
        }

        return jsonObject;
    }

    public static String generateEventSyncRequestStr(String id, Location location, ArrayList<ShortEvent> shortEvents){
        String this_json_str = null;

        JSONObject jsonObject = generateEventSyncRequest(id, location, shortEvents);
        if(jsonObject != null){
            this_json_str = jsonObject.toString();
        }
        return this_json_str;
    }
}
