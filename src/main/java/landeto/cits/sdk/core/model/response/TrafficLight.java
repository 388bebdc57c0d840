package landeto.cits.sdk.core.model.response;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.generalObjects.LaneInfo;
import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane;

/** The signal of one lane at a traffic light (VRI). */
public class TrafficLight extends BaseEvent {
    public SignaledLane signaledLane;
    public TrafficLightInfo trafficLightInfo;
    public LaneInfo laneInfo;

    public TrafficLight(JSONObject json) {
        super(json);
        JSONObject info = info(json);
        signaledLane = new SignaledLane(info.optJSONObject("signaledLane"));
        trafficLightInfo = new TrafficLightInfo(info.optJSONObject("trafficLightInfo"));
        laneInfo = new LaneInfo(info.optJSONObject("laneInfo"));
    }

    /** The controller (tlc) of the light and the id that its lanes share. */
    public static class TrafficLightInfo {
        public String tlc;
        public String commonID;

        public TrafficLightInfo(JSONObject json) {
            if (json != null) {
                tlc = json.optString("tlc", null);
                commonID = json.optString("commonID", null);
            }
        }
    }
}
