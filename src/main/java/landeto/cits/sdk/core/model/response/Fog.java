package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** Fog on the road. */
public class Fog extends BaseEvent {
    public Fog(JSONObject json) {
        super(json);
    }
}
