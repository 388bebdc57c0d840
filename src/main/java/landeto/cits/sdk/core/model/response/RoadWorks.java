package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** Road works. */
public class RoadWorks extends BaseEvent {
    public RoadWorks(JSONObject json) {
        super(json);
    }
}
