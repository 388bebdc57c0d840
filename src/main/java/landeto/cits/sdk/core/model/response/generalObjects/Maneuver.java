package landeto.cits.sdk.core.model.response.generalObjects;

import org.json.JSONObject;

/** One way out of a signalled lane. Direction: 0 = straight, 1 = left, 2 = right, 3 = U-turn. */
public class Maneuver {
    public int direction;
    public String movement;

    public Maneuver(JSONObject json) {
        direction = json.optInt("direction", -1);
        movement = json.optString("movement", null);
    }
}
