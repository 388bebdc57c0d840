package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONObject;

/**
 * A C-ITS event as the server sends it: {"type": ..., "info": {"eventID", "version", "geoJSON",
 * "start", "end", "isDeleted"}, ...}. Subclasses read their own fields from the same message.
 */
public class BaseEvent {
    public String type;
    public String eventID;
    public int version = -1;
    public JSONObject geoJSON;
    public String start;
    public String end;
    public boolean isDeleted;
    public JSONObject json;

    public BaseEvent() {
    }

    public BaseEvent(JSONObject json) {
        this.json = json;
        this.type = json.optString("type", null);
        JSONObject info = info(json);
        this.eventID = info.optString("eventID", null);
        this.version = info.optInt("version", -1);
        this.geoJSON = info.optJSONObject("geoJSON");
        this.start = info.optString("start", null);
        this.end = info.optString("end", null);
        this.isDeleted = info.optBoolean("isDeleted", false);
    }

    /** The "info" object of a message, or the message itself where it has none. */
    public static JSONObject info(JSONObject json) {
        JSONObject info = json.optJSONObject("info");
        return info != null ? info : json;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseEvent && eventID != null && eventID.equals(((BaseEvent) other).eventID)
                && version == ((BaseEvent) other).version;
    }

    @Override
    public int hashCode() {
        return eventID != null ? eventID.hashCode() : 0;
    }
}
