package landeto.cits.sdk.core.model.request.parking.tripadvice

import android.location.Location
import landeto.cits.sdk.core.extensions.Location_ExtensionsKt
import landeto.cits.sdk.core.model.request.VehicleInfo
import org.json.JSONObject

/** Asks for the parkings to advise along a trip, for the given vehicle; answered by a ParkingsTripAdviceResponse. */
class ParkingsTripAdviceRequest(
    val requestId: String,
    val timestamp: String,
    val vehicleInfo: VehicleInfo,
    val trip: List<Location>,
    val tripId: String? = null
) {
    companion object {
        const val TYPE = "ParkingsTripAdviceRequest"

        @JvmStatic
        fun toJSONObject(request: ParkingsTripAdviceRequest): JSONObject = JSONObject().apply {
            put("type", TYPE)
            put("requestID", request.requestId)
            put("timestamp", request.timestamp)
            put("vehicle", JSONObject().apply {
                put("vehicleType", request.vehicleInfo.vehicleType)
                put("vehicleSubType", request.vehicleInfo.vehicleSubType)
                put("vehicleWeight", request.vehicleInfo.vehicleWeight)
                put("vehicleWidth", request.vehicleInfo.vehicleWidth)
                put("vehicleLength", request.vehicleInfo.vehicleLength)
                put("vehicleHeight", request.vehicleInfo.vehicleHeight)
            })
            put("trip", Location_ExtensionsKt.toFeatureCollection(request.trip))
            request.tripId?.let { put("tripID", it) }
        }
    }
}
