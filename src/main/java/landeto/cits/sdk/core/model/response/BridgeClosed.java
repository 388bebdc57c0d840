package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** A bridge that is open for ships, closed to traffic; start and end tell when. */
public class BridgeClosed extends BaseEvent {
    public BridgeClosed(JSONObject json) {
        super(json);
    }
}
