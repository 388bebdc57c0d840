/*
 * Handles taps in the license-plate list. A tap on an unselected plate, outside edit mode, makes
 * it the only selected plate, saves its number in preferences as the recent plate and redraws the
 * whole list.
 */
package nl.talririx.controllers.fragments.parking.general

import core.app.common.extensions.helpers.AppHelpers

import app.alerts.AppPreferences
import app.list.adapter.ItemListAdapter
import app.ui.click.ItemClickListener
import app.ui.list.ListItem
import app.utils.AppUtils
import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem

internal class ListItemClickListener(
    private val adapter: ItemListAdapter,
    private val fragment: ParkingLicensePlatesOverviewFragment
) : ItemClickListener<ListItem> {
    override fun onListItemClicked(listItem: ListItem) {
        (listItem as? ParkingLicensePlateListItem)?.let { clickedItem ->
            if (!clickedItem.selectedState && !fragment.inEditState) {
                (adapter.items as? MutableList<ParkingLicensePlateListItem>)?.firstOrNull {
                    it.selectedState
                }?.let {
                    it.selectedState = false
                }
                clickedItem.selectedState = true
                // Without an attached context the selection still changes, but nothing is saved to
                // preferences.
                fragment.context?.let { context ->
                    AppPreferences.setString(
                        context,
                        AppPreferences.recentLicensePlate,
                        clickedItem.parkingLicensePlate.number?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.let { AppHelpers.encryptString(it) }
                    )
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
