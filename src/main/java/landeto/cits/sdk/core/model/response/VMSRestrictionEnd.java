package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign ending the restrictions. */
public class VMSRestrictionEnd extends VMSBaseEvent {
    public VMSRestrictionEnd(JSONObject json) {
        super(json);
    }
}
