package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign: move to the left lane. */
public class VMSLaneDivertLeft extends VMSBaseEvent {
    public VMSLaneDivertLeft(JSONObject json) {
        super(json);
    }
}
