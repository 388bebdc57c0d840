package landeto.cits.sdk.core.manager

import android.location.Location
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.TruckParkingResponseListener
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.enums.TruckParkingModuleType
import landeto.cits.sdk.core.model.request.fleet.parking.TruckParkingRequests
import landeto.cits.sdk.core.model.response.fleet.parking.TruckParkingByIdResponse
import landeto.cits.sdk.core.model.response.fleet.parking.TruckParkingsInRangeResponse
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class TruckParkingModuleManager(private val webSocketManager: CITSWebSocketManager) {
    companion object {
        private const val TAG = "TruckParkingManager"

        private const val TYPE = "type"
    }

    /**
     * Responses are parsed even while this is null, but their results are then discarded.
     */
    var truckParkingResponseListener: TruckParkingResponseListener? = null

    // -------------------
    // MESSAGE HANDLING
    // -------------------
    private fun handleTruckParkingResponse(json: JSONObject) {
        if (json.has(TYPE)) {
            // fromInt gives null for a type code it does not know, and such a message is then
            // ignored without logging.
            val type = TruckParkingModuleType.fromInt(json.getInt(TYPE))
            type?.let {
                when (type) {
                    // The unwrapped object is serialised again so that Gson maps the inner
                    // payload, not the proxy wrapper.
                    TruckParkingModuleType.TRUCK_PARKING_LIST -> onTruckParkingsInRangeReceived(json.toString())
                    TruckParkingModuleType.TRUCK_PARKING -> onTruckParkingByIdReceived(json.toString())
                }
            }
        } else {
            CITSLogger.logError("CompanyModuleManager", "Error, could not get `type` value from message")
        }
    }

    private fun onTruckParkingByIdReceived(text: String) {
        try {
            // Only JsonSyntaxException is caught here, so any other exception from parsing or from
            // the listener reaches the caller of unwrapTruckParkingResponse.
            val response = Gson().fromJson(text, TruckParkingByIdResponse::class.java)
            truckParkingResponseListener?.onTruckParkingByIdReceived(response.parking)
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(TAG, "Error parsing message from json ${e.message}]")
        }
    }

    private fun onTruckParkingsInRangeReceived(text: String) {
        try {
            val response = Gson().fromJson(text, TruckParkingsInRangeResponse::class.java)
            truckParkingResponseListener?.onTruckParkingsInRangeReceived(response.parkings)
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(TAG, "Error parsing message from json ${e.message}]")
        }
    }

    /**
     * This only detaches the listener. Requests can still be sent, and later responses are parsed
     * and then dropped.
     */
    fun destroy() {
        truckParkingResponseListener = null
    }

    // -------------------
    // HANDLE REQUESTS
    // -------------------

    /**
     * Request the information regarding a specific truck parking location by its ID.
     * @param parkingId The ID of the parking location for which information is being requested.
     * @param compressed Passed on to the parking request; defaults to true.
     */
    fun requestParkingById(parkingId: String, compressed: Boolean = true) {
        // The built request is what goes over the socket on the truck parking channel.
        val messageId = TruckParkingRequests.parkingByIdRequest(parkingId, compressed)
        webSocketManager.sendMessage(messageId, OBUProxyMessageType.TRUCK_PARKING)
    }

    /**
     * Request the information regarding truck parking locations within a range from a given location.
     * @param location The location used as the central point for the search.
     * @param range The range used for the search.
     */
    fun requestParkingsInRange(location: Location, range: Int) {
        val messageId = TruckParkingRequests.parkingsInRangeRequest(location, range)
        webSocketManager.sendMessage(messageId, OBUProxyMessageType.TRUCK_PARKING)
    }

    // -------------------
    // HANDLE RESPONSES
    // -------------------

    fun unwrapTruckParkingResponse(message: String) {
        val json = OBUProxyWrapperUtil.unwrapAsJSONObject(message)
        if (json != null) {
            handleTruckParkingResponse(json)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping truck parking response")
        }
    }

}
