package landeto.cits.sdk.core.model.response.parking;

import org.json.JSONObject;

/** A parking answer of the C-ITS server; requestID ties it to the request that asked for it. */
public class BaseParkingEvent {
    public String type;
    public String requestID;

    public BaseParkingEvent() {
    }

    public BaseParkingEvent(JSONObject json) {
        if (json != null) {
            type = json.optString("type", null);
            requestID = json.optString("requestID", null);
        }
    }
}
