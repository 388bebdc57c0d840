package landeto.cits.sdk.core.model.request.parking

import android.location.Location
import org.json.JSONObject

// Parking requests to the C-ITS server; the answer carries the same requestID.

private fun Location.toJson(): JSONObject = JSONObject().apply {
    put("lat", latitude)
    put("lon", longitude)
}

/** One parking by its id. */
object ParkingRequest {
    @JvmStatic
    fun generateParkingRequestStr(requestId: String, parkingId: String): String = JSONObject().apply {
        put("type", "ParkingRequest")
        put("requestID", requestId)
        put("parkingID", parkingId)
    }.toString()
}

/** The parkings near a location, optionally only those with free places or that fit the vehicle. */
object ParkingsNearRequest {
    @JvmStatic
    fun generateParkingsNearRequestStr(location: Location, requestId: String, onlyFreeParkings: Boolean, onlyFittingParkings: Boolean): String =
        JSONObject().apply {
            put("type", "ParkingsNearRequest")
            put("requestID", requestId)
            put("location", location.toJson())
            put("onlyFreeParkings", onlyFreeParkings)
            put("onlyFittingParkings", onlyFittingParkings)
        }.toString()
}

/** A route between two points, optionally with the parkings along it. */
object RouteRequest {
    @JvmStatic
    fun generateRouteRequestStr(
        startLocation: Location, endLocation: Location, requestID: String, onlyFreeParkings: Boolean,
        onlyFittingParkings: Boolean, includeParkings: Boolean, vehicleType: String
    ): String = JSONObject().apply {
        put("type", "RouteRequest")
        put("requestID", requestID)
        put("start", startLocation.toJson())
        put("end", endLocation.toJson())
        put("onlyFreeParkings", onlyFreeParkings)
        put("onlyFittingParkings", onlyFittingParkings)
        put("includeParkings", includeParkings)
        put("vehicleType", vehicleType)
    }.toString()
}
