package landeto.cits.sdk.core.model.response.generalObjects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The signal state of one lane at a traffic light. */
public class SignaledLane {
    public Status status = Status.OFF;
    public String waitMotivation;
    public String estimatedEnd;
    public List<Maneuver> maneuvers = new ArrayList<>();

    public SignaledLane(JSONObject json) {
        if (json == null) {
            return;
        }
        status = Status.fromString(json.optString("status", null));
        waitMotivation = json.optString("waitMotivation", "");
        estimatedEnd = json.optString("estimatedEnd", null);
        JSONArray array = json.optJSONArray("maneuvers");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject maneuver = array.optJSONObject(i);
                if (maneuver != null) {
                    maneuvers.add(new Maneuver(maneuver));
                }
            }
        }
    }

    public enum Status {
        OFF("off"),
        RED("red"),
        AMBER("amber"),
        AMBER_FLICKER("amberFlicker"),
        GREEN("green");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The status with this value; OFF for an unknown or missing one. */
        public static Status fromString(String value) {
            for (Status status : values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            return OFF;
        }
    }
}
