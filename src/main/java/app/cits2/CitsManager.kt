/*
 * Singleton that sends CITS parking requests and event confirmations through `citsService`. Each
 * parking query stores the caller's callback in a map under a fresh random request id and passes
 * that id with the request, so whoever handles the response can find the callback. Ambulance,
 * VMS-sign and general event confirmations all end in `sendConfirmation(eventId, version)`, which
 * limits sending per event id. `citsService` must be set first. While it is null, requests and
 * confirmations are silently skipped, but callbacks and confirmation times are still recorded.
 */
package app.cits2

import android.content.Context
import android.location.Location
import android.os.SystemClock
import app.cits.isCitsAmbulance
import app.log.citsLogger
import app.log.logInfo
import app.singleton.SingletonHolder
import app.utils.applyIfBothNonNull
import app.utils.toLocations
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse
import landeto.cits.sdk.core.service.CITSService
import landeto.cits.sdk.core.utils.DateHelper
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import nl.talririx.fmcore.models.data.cits.CitsParking
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.VMSSign

class CitsManager private constructor(context: Context) {
    companion object : SingletonHolder<CitsManager>(::CitsManager)

    @JvmField val parkingCallbacks = hashMapOf<String, (parkings: List<CitsParking>) -> Unit>()
    @JvmField val parkingTripAdviceCallbacks = hashMapOf<String, (response: ParkingsTripAdviceResponse) -> Unit>()

    // CITS service
    var citsService: CITSService? = null

    // Confirmation
    val confirmedEventsMap = hashMapOf<String, Long>()

    fun getParkingsNear(location: Location, callback: (parkings : List<CitsParking>) -> Unit) {
        // A random UUID gives each call its own key, so overlapping requests do not overwrite each
        // other's callbacks.
        val requestId = UUID.randomUUID().toString()
        parkingCallbacks[requestId] = callback

        citsService?.requestManager?.requestParkingsNear(location, requestId, false, false)
    }

    fun getParkingsTripAdvice(trip: List<LatLng>, vehicleInfo: VehicleInfo, callback: (response: ParkingsTripAdviceResponse) -> Unit) {
        val requestId = UUID.randomUUID().toString()
        parkingTripAdviceCallbacks[requestId] = callback

        // The trip points are converted to Locations, and the current UTC timestamp is sent along.
        citsService?.requestManager?.requestParkingTripAdvice(requestId, DateHelper.timestampUTC, vehicleInfo, trip.toLocations())
    }

    /**
     * Counts as already confirmed by equality, so a new object equal to this one is not confirmed
     * again.
     */
    @JvmField var lastConfirmedAmbulance: BaseEvent? = null
    fun confirmAmbulanceIfNeeded(event: IncomingEmergencyVehicle? = null) {
        if (event == null) {
            // With no event given, this takes the first current event that is an ambulance and
            // differs from the last confirmed one.
            val ambulanceEvent = citsService?.eventManager?.actualEvents?.firstOrNull { baseEvent ->
                baseEvent.isCitsAmbulance() && (lastConfirmedAmbulance == null || lastConfirmedAmbulance != baseEvent)
            }

            ambulanceEvent?.let { ambulance ->
                sendConfirmation(ambulance)
                lastConfirmedAmbulance = ambulance
            }
        } else {
            if (event.isCitsAmbulance()) {
                if (lastConfirmedAmbulance == null || lastConfirmedAmbulance != event) {
                    sendConfirmation(event)
                }

                // This is updated even when no confirmation was sent, so the latest equal object
                // is kept.
                lastConfirmedAmbulance = event
            }
        }
    }

    fun confirmVMSPortal(vmsPortal: VMSPortal, onlyOfType: VMSSign? = null) {
        // NOT_ACTIVE signs are never confirmed. With `onlyOfType` set, only signs of that type are
        // confirmed, and signs lacking an id or version are skipped.
        vmsPortal.vmsSigns.filter { vms -> (onlyOfType == null || onlyOfType == vms.value.type) && vms.value.type != VMSSign.NOT_ACTIVE }.forEach { vms ->
            applyIfBothNonNull(vms.value.id, vms.value.version) { id, version -> sendConfirmation(id, version) }
        }
    }

    /** Confirms an event that the app also knows; [sendConfirmation] sends it at most once every 5 minutes. */
    fun confirmBaseEventIfNeeded(event: BaseEvent) {
        sendConfirmation(event)
    }

    fun sendConfirmation(baseEvent: BaseEvent) {
        sendConfirmation(baseEvent.eventID, baseEvent.version)
    }

    fun sendConfirmation(eventId: String, version: Int) {
        // Holds the elapsedRealtime milliseconds of the last send or sighting. Because the else
        // branch also refreshes this time, an event seen at least every 300000 ms is sent only
        // once. For example, if it is seen at 0, 200000 and 450000 ms, it is sent only at 0, since
        // each gap is under 300000.
        val hasConfirmed = confirmedEventsMap[eventId]
        // Only once every 5 min confirmation is sent for each event
        if (hasConfirmed == null || (SystemClock.elapsedRealtime() - hasConfirmed > 5 * 60 * 1000)) {
            // Confirm event
            citsService?.requestManager?.sendEventConfirmation(eventId, DateHelper.timestampUTC, version)

            // Mark event confirmed
            confirmedEventsMap[eventId] = SystemClock.elapsedRealtime()

            logInfo(citsLogger(), "[CitsManager] Sending confirmation for event [id $eventId] [version $version]")
        } else {
            // Mark event 'in use'
            confirmedEventsMap[eventId] = SystemClock.elapsedRealtime()
        }
    }
}
