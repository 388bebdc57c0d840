package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** A speed advice, from a traffic sign or for a traffic light ahead. */
public class SpeedAdvice extends BaseEvent {
    public int adviceKph;
    public boolean isTrafficSign;
    public boolean isTrafficLight;

    public SpeedAdvice(JSONObject json) {
        super(json);
        JSONObject info = info(json);
        adviceKph = info.optInt("adviceKph");
        isTrafficSign = info.optBoolean("isTrafficSign", false);
        isTrafficLight = info.optBoolean("isTrafficLight", false);
    }
}
