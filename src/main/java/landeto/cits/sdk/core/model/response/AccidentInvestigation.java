package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** An accident investigation on the road. */
public class AccidentInvestigation extends BaseEvent {
    public AccidentInvestigation(JSONObject json) {
        super(json);
    }
}
