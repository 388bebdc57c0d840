/*
 * Builds request messages for the OBU Proxy and sends each one through the shared web socket
 * manager as a CITS message type, then writes an info log line. Most methods ask a request model's
 * static generator for a finished message and forward it unchanged. The trip advice request
 * instead builds a model instance and converts it with toJSONObject. The class keeps no state
 * besides the socket manager, so its methods need no particular call order.
 */
package landeto.cits.sdk.core.manager

import android.location.Location

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.EventConfirmation
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvaluationEvent
import landeto.cits.sdk.core.model.request.MonitoringEvent
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.request.parking.ParkingRequest
import landeto.cits.sdk.core.model.request.parking.ParkingsNearRequest
import landeto.cits.sdk.core.model.request.parking.RouteRequest
import landeto.cits.sdk.core.model.request.parking.tripadvice.ParkingsTripAdviceRequest

/**
 * Class used to handle all requests that can be sent to the OBU Proxy.
 */
@Suppress("unused")
class CITSRequestManager(val webSocketManager: CITSWebSocketManager) {

    /**
     * Method used to request one parking.
     */
    fun requestParking(requestId: String, parkingId: String) {
        // The generator receives both identifiers exactly as given, and this method adds no checks
        // before sending.
        val message = ParkingRequest.generateParkingRequestStr(
            requestId,
            parkingId
        )

        webSocketManager.sendMessage(message, OBUProxyMessageType.CITS)
        CITSLogger.logInfo(TAG, "Parkings requested")
    }

    /**
     * Method used to request a parking trip advice.
     */
    @JvmOverloads
    fun requestParkingTripAdvice(
        requestId: String,
        timestamp: String,
        vehicleInfo: VehicleInfo,
        trip: List<Location>,
        tripId: String? = null
    ) {
        // Because of @JvmOverloads, Java callers also get a four-argument version in which tripId
        // is null, and that null reaches the model unchanged.
        val parkingsTripAdviceRequest =
            ParkingsTripAdviceRequest(requestId, timestamp, vehicleInfo, trip, tripId)

        // The payload comes from toJSONObject on the model instance, not from a string generator
        // as in the other requests.
        webSocketManager.sendMessage(
            ParkingsTripAdviceRequest.toJSONObject(parkingsTripAdviceRequest),
            OBUProxyMessageType.CITS
        )
        CITSLogger.logInfo(TAG, "Parkings requested")
    }

    /**
     * Method used to request the parkings found near a location.
     */
    fun requestParkingsNear(
        location: Location,
        requestId: String,
        onlyFreeParkings: Boolean,
        onlyFittingParkings: Boolean
    ) {
        // The location and both filter flags go to the generator as they are, with no validation
        // here.
        val message = ParkingsNearRequest.generateParkingsNearRequestStr(location, requestId, onlyFreeParkings, onlyFittingParkings)
        webSocketManager.sendMessage(message, OBUProxyMessageType.CITS)
        CITSLogger.logInfo(TAG, "ParkingsNear requested")
    }

    /**
     * Method used to request a route between two points.
     */
    fun requestRoute(startLocation: Location, endLocation: Location, requestID: String, onlyFreeParkings: Boolean, onlyFittingParkings: Boolean, includeParkings: Boolean, vehicleType: String) {
        // All seven arguments are passed by position in the same order as this method's
        // parameters, so reordering either signature could swap the Boolean flags without any
        // compile error.
        val message = RouteRequest.generateRouteRequestStr(startLocation, endLocation, requestID, onlyFreeParkings, onlyFittingParkings, includeParkings, vehicleType)
        webSocketManager.sendMessage(message, OBUProxyMessageType.CITS)
        CITSLogger.logInfo(TAG, "Route requested")
    }

    /**
     * Method used to send an event confirmation message.
     */
    fun sendEventConfirmation(eventId: String, timestamp: String, version: Int) {
        // The version is forwarded without any range check.
        val message = EventConfirmation.generateEventConfirmationStr(eventId, timestamp, version)
        webSocketManager.sendMessage(message, OBUProxyMessageType.CITS)
        CITSLogger.logInfo(TAG, "Event confirmed from client: $eventId")
    }

    /**
     * Method used to send a Monitoring and Evaluation message.
     */
    fun sendEventMonitoringAndEvaluation(
        useCase: UseCase,
        monitoringEvent: MonitoringEvent,
        monitoringAlert: MonitoringAlert
    ) {
        // The generator's result is converted to text once with toString, and that text is what
        // gets sent.
        val monitoringAndEvaluationMessage =
            MonitoringEvaluationEvent.generateMonitoringAndEvaluationMessage(
                useCase,
                monitoringEvent,
                monitoringAlert
            ).toString()
        webSocketManager.sendMessage(monitoringAndEvaluationMessage, OBUProxyMessageType.CITS)
        // useCase.name is the enum constant's declared name.
        CITSLogger.logInfo(TAG, "Monitoring and evaluation sent for use case ${useCase.name}")
    }

    companion object {
        /**
         * The tag differs from the class name, so log filters have to match "RequestManager".
         */
        private const val TAG = "RequestManager"
    }

}
