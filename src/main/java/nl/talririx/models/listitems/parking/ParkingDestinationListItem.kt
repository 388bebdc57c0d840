package nl.talririx.models.listitems.parking

import android.location.Location
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice
import nl.talririx.interfaces.baselistitem.BaseListItem

/**
 * A parking proposed near the destination of a trip, with the destination itself, from which the
 * walking distance is worked out.
 */
class ParkingDestinationListItem(
    val originalDestination: Location,
    val parkingsTripAdvice: ParkingsTripAdvice
) : BaseListItem {
    override fun getItemId(): Int = "ParkingDestination[${parkingsTripAdvice.hashCode()}]".hashCode()

    override fun getItemViewType(): Int = 36

    override fun getContentHash(): Int = parkingsTripAdvice.hashCode() xor originalDestination.hashCode()
}
