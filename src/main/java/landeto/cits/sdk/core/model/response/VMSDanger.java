package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign showing a danger. */
public class VMSDanger extends VMSBaseEvent {
    public VMSDanger(JSONObject json) {
        super(json);
    }
}
