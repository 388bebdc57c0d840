package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** Ice on the road. */
public class IceOnTheRoad extends BaseEvent {
    public IceOnTheRoad(JSONObject json) {
        super(json);
    }
}
