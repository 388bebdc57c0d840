package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** An emergency vehicle approaching. */
public class IncomingEmergencyVehicle extends BaseEvent {
    public IncomingEmergencyVehicle(JSONObject json) {
        super(json);
    }
}
