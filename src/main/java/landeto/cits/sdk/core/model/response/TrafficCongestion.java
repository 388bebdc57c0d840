package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** A traffic jam. */
public class TrafficCongestion extends BaseEvent {
    public TrafficCongestion(JSONObject json) {
        super(json);
    }
}
