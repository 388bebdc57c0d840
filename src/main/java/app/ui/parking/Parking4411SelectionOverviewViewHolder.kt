/*
 * Shows the chosen parking location code and the customer as "type (number)" in a summary row; it
 * sets no listeners and holds no state.
 */
package app.ui.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.base.BaseViewHolder
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.models.listitems.parking.Parking4411SelectionOverviewListItem

internal class Parking4411SelectionOverviewViewHolder(parent: ViewGroup) : BaseViewHolder<ListItem>(LayoutInflater.from(parent.context).inflate(R.layout.list_item_parking_4411_selection_overview, parent, false)) {

    override fun bind(listItem: ListItem) {
        // Any item that is not a Parking4411SelectionOverviewListItem makes this cast throw.
        listItem as Parking4411SelectionOverviewListItem
        (itemView.findViewById<View>(R.id.parkingName) as TextView).text = listItem.parkingLocationCode
        (itemView.findViewById<View>(R.id.customerInformation) as TextView).text = listItem.parkingCustomer.type + " (" + listItem.parkingCustomer.number + ")"
    }
}
