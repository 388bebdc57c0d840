/*
 * Asks the user to confirm deleting a parking license plate chosen from the overview list, then
 * removes it from the list and from the server. Selecting an item opens a confirmation dialog
 * whose confirm action is a DeleteConfirmCallback. That callback reaches the fragment and context
 * through the listener, updates the adapter and the stored recent plate, refreshes the list, and
 * only then calls the delete API.
 */
package app.parking.map

import android.content.Context
import com.vtrafic.app.R
import app.dialog.confirmation.ConfirmationDialog
import app.licenseplate.LicensePlateFormatter
import app.alerts.AppPreferences
import app.ui.list.ListItem
import app.ui.select.ItemSelectionListener
import core.app.common.extensions.helpers.AppHelpers.decryptString
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment
import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem
import nl.talririx.services.parking.Parking4411Api

class LicensePlateDeleteListener<T : ListItem>(private val fragment: ParkingLicensePlatesOverviewFragment,
                                               private val context: Context) : ItemSelectionListener<ListItem> {

    /**
     * Only license plate items open the dialog, and any other or null item is ignored. The plate
     * number is formatted before it is put into the message.
     */
    override fun onItemSelected(item: ListItem?, from: Boolean?) {
        if (item is ParkingLicensePlateListItem) {
            ConfirmationDialog(context,
                    fragment.getString(R.string.are_you_sure_common),
                    fragment.getString(R.string.delete_license_plate_description, LicensePlateFormatter.formatLicensePlate(item.parkingLicensePlate.number)),
                    true,
                    fragment.getString(R.string.delete_license_plate_confirm),
                    fragment.getString(R.string.cancel),
                    DeleteConfirmCallback(item, this),
                    null).show()
        }
    }

    class DeleteConfirmCallback(val item: ParkingLicensePlateListItem,
                                val listener: LicensePlateDeleteListener<*>) : (ConfirmationDialog) -> Unit {
        override fun invoke(dialog: ConfirmationDialog) {
            dialog.cancel()

            val context = listener.context
            val fragment = listener.fragment

            // Whether the plate being deleted is the one stored as the recent plate
            val storedRecentPlate: String? = AppPreferences.getString(context, AppPreferences.recentLicensePlate)
            // When the stored value is absent or empty, decryption is skipped and it becomes null.
            // Only a stored plate that decrypts to this number counts as recent.
            val isRecent = (if (storedRecentPlate.isNullOrEmpty()) null else decryptString(storedRecentPlate)) ==
                    item.parkingLicensePlate.number

            val adapter = fragment.recyclerViewAdapter
            // The list is changed before the server call, so the screen shows the deletion without
            // waiting for the response.
            adapter.items.remove(item)
            val items = adapter.items
            val itemsCount = items.size
            // Only one branch runs. With no plates left, the recent plate is always cleared. With
            // one left, the fragment selects it and nothing is cleared here. With two or more, it
            // is cleared only if the deleted plate was the recent one.
            if (itemsCount == 0) {
                fragment.showLicensePlateInstructions()
                AppPreferences.setString(context, AppPreferences.recentLicensePlate, null)
            } else if (itemsCount == 1) {
                fragment.selectFirstLicensePlate(context, items as ArrayList<ParkingLicensePlateListItem>)
            } else if (isRecent) {
                AppPreferences.setString(context, AppPreferences.recentLicensePlate, null)
            }
            adapter.notifyDataSetChanged()

            Parking4411Api.deleteLicensePlateForCustomer(context, item.parkingLicensePlate.number,
                    RemoveLicensePlateHandler(fragment, isRecent, context, item))
        }
    }
}
