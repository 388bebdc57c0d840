package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** An accident on the road. */
public class Accident extends BaseEvent {
    public Accident(JSONObject json) {
        super(json);
    }
}
