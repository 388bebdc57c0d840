package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign opening its lane (green arrow). */
public class VMSLaneOpen extends VMSBaseEvent {
    public VMSLaneOpen(JSONObject json) {
        super(json);
    }
}
