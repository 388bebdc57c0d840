package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

/** A matrix sign showing a speed limit. */
public class VMSSpeedLimit extends VMSBaseEvent {
    public int limitKph;

    public VMSSpeedLimit(JSONObject json) {
        super(json);
        limitKph = info(json).optInt("limitKph");
    }
}
