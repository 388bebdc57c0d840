/*
 * Lists the customer's parking license plates, with one plate selected and an edit mode that is
 * switched on and off from the options menu. onViewCreated wires the adapter into the
 * RecyclerView, attaches the tap and long-press listeners and requests the plates from
 * Parking4411Api, passing the fragment to the load handler. The inEditState flag is shared with
 * ListItemClickListener, which ignores taps while it is true. The menu items are only assigned in
 * onCreateOptionsMenu, so every method that toggles them needs the menu to exist first.
 */
package nl.talririx.controllers.fragments.parking.general

import core.app.common.extensions.helpers.AppHelpers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts.AppPreferences
import app.list.adapter.ItemListAdapter
import app.parking.map.LicensePlateDeleteListener
import app.parking.map.LicensePlatesLoadHandler
import app.utils.AppUtils
import com.vtrafic.app.R
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem
import nl.talririx.services.parking.Parking4411Api
import nl.talririx.views.ParkingLicensePlateInstructions
import nl.talririx.views.settings.SettingsHeaderLayout

class ParkingLicensePlatesOverviewFragment: BaseFragment() {

    /**
     * Built once with the fragment, not per view, so the adapter and its items survive view
     * re-creation. Stable ids tell RecyclerView to treat each item id as that item's identity.
     */
    val recyclerViewAdapter = ItemListAdapter().apply {
        clickListener = ListItemClickListener(this, this@ParkingLicensePlatesOverviewFragment)
        setHasStableIds(true)
    }

    /**
     * Set in onCreateOptionsMenu; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changeMenuItem: MenuItem
    private lateinit var doneMenuItem: MenuItem
    var inEditState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.licensePlateRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = recyclerViewAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            // With no item animator, the per-item and data-set change notifications show at once,
            // without change animations.
            itemAnimator = null
        }
        recyclerViewAdapter.longClickListener = LicensePlateDeleteListener<app.ui.list.ListItem>(this, view.context)
        // Runs on each view creation, so the plates are requested again whenever the view is
        // rebuilt.
        Parking4411Api.getLicensePlatesForCustomer(view.context, callback = LicensePlatesLoadHandler(this, view.context))

        requireView().findViewById<TextView>(R.id.addLicensePlateBtn).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                ActionOnlyNavDirections(R.id.action_parkingLicensePlatesOverviewFragment_to_parkingAddLicensePlateFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_parking_license_plate_overview, container, false)
    }

    override fun getPageTitle(): String {
        return getString(R.string.add_license_plate_action)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_parking_licenseplate_overview, menu)
        changeMenuItem = menu.findItem(R.id.menuItemChange)
        doneMenuItem = menu.findItem(R.id.menuItemDone)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Change and Done swap visibility, so only one is shown at a time. Returning true marks
        // the item as handled; false leaves it to other handlers.
        return when (item.itemId) {
            R.id.menuItemChange -> {
                changeMenuItem.isVisible = false
                doneMenuItem.isVisible = true
                showEditState()
                true
            }
            R.id.menuItemDone -> {
                changeMenuItem.isVisible = true
                doneMenuItem.isVisible = false
                hideEditState()
                true
            }
            else -> false
        }
    }

    // Marks the first plate as selected and stores it as the recent license plate
    fun selectFirstLicensePlate(context: Context, listItems: ArrayList<ParkingLicensePlateListItem>) {
        // Changes only the given list; it does not notify the adapter or clear other items'
        // selectedState, and an empty list does nothing. The number is cleaned as in
        // ListItemClickListener: "AB-12-CD" becomes "AB12CD" before encryption, and a null number
        // stores null.
        listItems.firstOrNull()?.let { item ->
            item.selectedState = true
            AppPreferences.setString(
                context,
                AppPreferences.recentLicensePlate,
                item.parkingLicensePlate.number?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.let { AppHelpers.encryptString(it) }
            )
        }
    }

    fun showLicensePlateInstructions() {
        requireView().findViewById<ParkingLicensePlateInstructions>(R.id.licensePlateInstructionsView).visibility = View.VISIBLE
        requireView().findViewById<SettingsHeaderLayout>(R.id.licensePlateHeader).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.addLicensePlateBtn).visibility = View.VISIBLE
        // Both menu items are hidden, so edit mode cannot be entered while the instructions show.
        changeMenuItem.isVisible = false
        doneMenuItem.isVisible = false
    }

    fun hideLicensePlateInstructions() {
        requireView().findViewById<ParkingLicensePlateInstructions>(R.id.licensePlateInstructionsView).visibility = View.GONE
        requireView().findViewById<SettingsHeaderLayout>(R.id.licensePlateHeader).visibility = View.VISIBLE
        // Only Change comes back; the add button and Done keep whatever visibility they had.
        changeMenuItem.isVisible = true
    }

    fun showEditState() {
        // Set before the rebinds below, so rebound rows and later taps see edit mode.
        inEditState = true
        requireView().findViewById<TextView>(R.id.addLicensePlateBtn).visibility = View.INVISIBLE
        recyclerViewAdapter.items.forEachIndexed { index, listItem ->
            (listItem as? ParkingLicensePlateListItem)?.inEditState = true
            // A range of one with a null payload rebinds just this row. Rows that are not plates
            // are notified too, though their data is unchanged.
            recyclerViewAdapter.notifyItemRangeChanged(index, 1, null)
        }
    }

    fun hideEditState() {
        // Cleared first, so ListItemClickListener accepts taps again as soon as this returns.
        inEditState = false
        requireView().findViewById<TextView>(R.id.addLicensePlateBtn).visibility = View.VISIBLE
        recyclerViewAdapter.items.forEachIndexed { index, listItem ->
            (listItem as? ParkingLicensePlateListItem)?.inEditState = false
            recyclerViewAdapter.notifyItemRangeChanged(index, 1, null)
        }
    }
}
