package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** The express lane is closed. */
public class ExpressLaneClosed extends BaseEvent {
    public ExpressLaneClosed(JSONObject json) {
        super(json);
    }
}
