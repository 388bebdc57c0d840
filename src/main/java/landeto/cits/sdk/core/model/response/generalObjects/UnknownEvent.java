package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONObject;

/** An event whose type the SDK does not know; it keeps the whole message. */
public class UnknownEvent extends BaseEvent {
    public UnknownEvent(JSONObject json) {
        super(json);
    }
}
