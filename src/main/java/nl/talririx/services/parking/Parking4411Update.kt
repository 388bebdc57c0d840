package nl.talririx.services.parking

import nl.talririx.services.parking.model.common.Parking4411Session
import nl.talririx.services.parking.model.responses.ParkingZone

/**
 * What the parking service tells its listeners: whether the user is in a parking zone, the active
 * session and the zone the user is in.
 */
data class Parking4411Update(
    val isInParkingZone: Boolean,
    val activeParkingSession: Parking4411Session?,
    val currentParkingZone: ParkingZone?
)
