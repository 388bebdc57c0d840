package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign: move to the right lane. */
public class VMSLaneDivertRight extends VMSBaseEvent {
    public VMSLaneDivertRight(JSONObject json) {
        super(json);
    }
}
