package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** The express lane is open. */
public class ExpressLaneOpen extends BaseEvent {
    public ExpressLaneOpen(JSONObject json) {
        super(json);
    }
}
