package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** Clearance works after an incident. */
public class ClearanceWorks extends BaseEvent {
    public ClearanceWorks(JSONObject json) {
        super(json);
    }
}
