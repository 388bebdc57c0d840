/*
 * Binds a licence-plate row into the same layout the customer row uses. The choose button is
 * labelled with the start text, and its loader, clicks and dimming switch by selection state as in
 * the customer holder.
 */
package app.ui.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.base.BaseViewHolder
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.models.listitems.parking.Parking4411LicensePlateListItem
import nl.talririx.views.LoaderButton

internal class Parking4411LicensePlateViewHolder(parent: ViewGroup) : BaseViewHolder<ListItem>(LayoutInflater.from(parent.context).inflate(R.layout.list_item_parking_4411_customer, parent, false)) {

    override fun bind(listItem: ListItem) {
        listItem as Parking4411LicensePlateListItem
        (itemView.findViewById<View>(R.id.licensePlateNumber) as TextView).text = listItem.parkingLicensePlate.number
        (itemView.findViewById<View>(R.id.carName) as TextView).text = listItem.parkingLicensePlate.name
        val button = itemView.findViewById<View>(R.id.chooseButton) as LoaderButton
        val text = context.getString(R.string.common_start)
        button.setText(text)

        // Ordinal 0 wires the button to LicensePlateItemClickListener and the row to
        // SecondChooseButtonClickListener. Ordinal 1 shows the loader with no clicks, and 2 dims
        // the row to 25% with no clicks. Listeners are set to null explicitly because a recycled
        // row keeps the previous bind's listeners.
        when (listItem.selectionState.ordinal) {
            0 -> {
                button.setOnClickListener(LicensePlateItemClickListener(this, listItem))
                button.setLoading(false)
                itemView.alpha = 1.0f
                itemView.setOnClickListener(SecondChooseButtonClickListener(itemView))
            }
            1 -> {
                button.setLoading(true)
                button.setOnClickListener(null)
                itemView.alpha = 1.0f
                itemView.setOnClickListener(null)
            }
            2 -> {
                button.setLoading(false)
                button.setOnClickListener(null)
                itemView.alpha = 0.25f
                itemView.setOnClickListener(null)
            }
        }

    }
}
