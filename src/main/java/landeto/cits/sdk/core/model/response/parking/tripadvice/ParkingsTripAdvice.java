package landeto.cits.sdk.core.model.response.parking.tripadvice;

import com.google.gson.Gson;

import landeto.cits.sdk.core.model.response.parking.submodel.v2.Parking;
import landeto.cits.sdk.core.model.response.parking.submodel.v2.ParkingReason;

import org.json.JSONObject;

/** One advised parking of a trip-advice response: the parking and why it is advised. */
public final class ParkingsTripAdvice {
    public final Parking parking;
    public final ParkingReason reason;

    public ParkingsTripAdvice(JSONObject jsonObject) {
        JSONObject parkingObject = jsonObject.optJSONObject("parking");
        this.parking = parkingObject != null ? new Gson().fromJson(parkingObject.toString(), Parking.class) : new Parking();
        this.reason = ParkingReason.Companion.fromValue(jsonObject.optString("reason"));
    }

    public final Parking getParking() {
        return this.parking;
    }

    public final ParkingReason getReason() {
        return this.reason;
    }
}
