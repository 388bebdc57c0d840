package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign closing its lane (red cross). */
public class VMSLaneClosed extends VMSBaseEvent {
    public VMSLaneClosed(JSONObject json) {
        super(json);
    }
}
