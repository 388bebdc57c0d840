package landeto.cits.sdk.core.model.response.parking;

import landeto.cits.sdk.core.model.response.parking.submodel.Parking;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The answer to a ParkingsNearRequest: the parkings near the asked location. */
public class ParkingsNearEvent extends BaseParkingEvent {
    public static final String TYPE = "ParkingsNearResponse";
    public final List<Parking> parkings = new ArrayList<>();

    public ParkingsNearEvent(JSONObject json) {
        super(json);
        JSONArray array = json.optJSONArray("parkings");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) parkings.add(new Parking(array.optJSONObject(i)));
        }
    }

    public List<Parking> getParkings() {
        return parkings;
    }
}
