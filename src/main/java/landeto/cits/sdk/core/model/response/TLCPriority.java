package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** The answer of a traffic-light controller (tlc) to a priority request. */
public class TLCPriority extends BaseEvent {
    public String tlc;

    public TLCPriority(JSONObject json) {
        super(json);
        tlc = info(json).optString("tlc", null);
    }
}
