package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** A vehicle with an impact attenuator on the road. */
public class ImpactAttenuator extends BaseEvent {
    public ImpactAttenuator(JSONObject json) {
        super(json);
    }
}
