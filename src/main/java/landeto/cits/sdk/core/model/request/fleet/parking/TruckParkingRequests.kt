package landeto.cits.sdk.core.model.request.fleet.parking

import android.location.Location
import landeto.cits.sdk.core.model.enums.TruckParkingModuleType
import org.json.JSONObject

/** Truck parking requests to the OBU proxy; the type is that of the answer asked for. */
object TruckParkingRequests {
    fun parkingByIdRequest(parkingId: String, compressed: Boolean): JSONObject = JSONObject().apply {
        put("type", TruckParkingModuleType.TRUCK_PARKING.type)
        put("parkingId", parkingId)
        put("compressed", compressed)
    }

    fun parkingsInRangeRequest(location: Location, range: Int): JSONObject = JSONObject().apply {
        put("type", TruckParkingModuleType.TRUCK_PARKING_LIST.type)
        put("lat", location.latitude)
        put("lon", location.longitude)
        put("range", range)
    }
}
