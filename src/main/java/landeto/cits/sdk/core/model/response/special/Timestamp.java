package landeto.cits.sdk.core.model.response.special;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** The server's clock, sent as an event. */
public class Timestamp extends BaseEvent {
    public String timestamp;

    public Timestamp(JSONObject json) {
        super(json);
        timestamp = info(json).optString("timestamp", null);
    }
}
