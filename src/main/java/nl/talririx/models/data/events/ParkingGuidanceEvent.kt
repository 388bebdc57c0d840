package nl.talririx.models.data.events

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice

/**
 * A change of the parking advised on a trip: the parking advised so far, the one advised now, and
 * why (the first is full or almost full).
 */
class ParkingGuidanceEvent(
    val previouslyAdvicedParkingsTripAdvice: ParkingsTripAdvice?,
    val newlyAdvicedParkingsTripAdvice: ParkingsTripAdvice,
    val reason: Reason
) {
    enum class Reason {
        PARKING_FULL,
        PARKING_ALMOST_FULL
    }
}
