package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** An accident with a lorry on the road. */
public class AccidentWithLorry extends BaseEvent {
    public AccidentWithLorry(JSONObject json) {
        super(json);
    }
}
