package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONObject;

/** The lane an event applies to, numbered the same way on every portal of the road. */
public class LaneInfo {
    public int uniformIndex;
    public int maxUniformIndex;

    public LaneInfo(JSONObject json) {
        if (json != null) {
            uniformIndex = json.optInt("uniformIndex");
            maxUniformIndex = json.optInt("maxUniformIndex");
        }
    }
}
