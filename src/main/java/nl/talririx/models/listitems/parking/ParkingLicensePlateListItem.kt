package nl.talririx.models.listitems.parking

import nl.talririx.interfaces.baselistitem.BaseListItem
import nl.talririx.services.parking.model.common.Parking4411LicensePlate

/**
 * A license plate row of the parking license plates list: selected when it is the plate parking
 * uses, with a delete button while the list is being edited.
 */
class ParkingLicensePlateListItem(
    val parkingLicensePlate: Parking4411LicensePlate,
    var selectedState: Boolean = false,
    var inEditState: Boolean = false
) : BaseListItem {
    override fun getItemId(): Int = "ParkingLicensePlate[${parkingLicensePlate.number}]".hashCode()

    override fun getItemViewType(): Int = 33

    override fun getContentHash(): Int = parkingLicensePlate.hashCode() xor selectedState.hashCode() xor inEditState.hashCode()
}
