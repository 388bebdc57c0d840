package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONObject;

/** A sign on a matrix-sign portal above one lane. */
public class VMSBaseEvent extends BaseEvent {
    public LaneInfo laneInfo;
    public VMSInfo vms;

    public VMSBaseEvent(JSONObject json) {
        super(json);
        JSONObject info = info(json);
        laneInfo = new LaneInfo(info.optJSONObject("laneInfo"));
        vms = new VMSInfo(info.optJSONObject("vms"));
    }

    /** The portal that holds the sign, and its neighbours along the road. */
    public static class VMSInfo {
        public String commonID;
        public boolean redRing;
        public int laneClosureLength;
        public String predecessorId;
        public String successorId;

        public VMSInfo(JSONObject json) {
            if (json != null) {
                commonID = json.optString("commonID", null);
                redRing = json.optBoolean("redRing", false);
                laneClosureLength = json.optInt("laneClosureLength");
                predecessorId = json.optString("predecessorId", null);
                successorId = json.optString("successorId", null);
            }
        }
    }
}
