package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONException;
import org.json.JSONObject;

/** An event as the sync list names it: its id and version. */
public class ShortEvent {
    public String eventID;
    public int version;

    public ShortEvent(String eventID, int version) {
        this.eventID = eventID;
        this.version = version;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("eventID", eventID);
        json.put("version", version);
        return json;
    }
}
