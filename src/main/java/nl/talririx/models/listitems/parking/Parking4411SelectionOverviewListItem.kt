package nl.talririx.models.listitems.parking

import nl.talririx.interfaces.baselistitem.BaseListItem
import nl.talririx.services.parking.model.common.Parking4411Customer

/**
 * The read-only summary row of the older parking flow: the chosen location code and customer.
 */
class Parking4411SelectionOverviewListItem(
    val parkingLocationCode: String,
    val parkingCustomer: Parking4411Customer
) : BaseListItem {
    override fun getItemId(): Int = "ParkingSelectionOverview[$parkingLocationCode]".hashCode()

    override fun getItemViewType(): Int = 31

    override fun getContentHash(): Int = parkingLocationCode.hashCode() xor parkingCustomer.hashCode()
}
