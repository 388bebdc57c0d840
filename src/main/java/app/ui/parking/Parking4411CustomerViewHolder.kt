/*
 * Binds a parking customer row with a "type (number)" label, an optional company line, and a
 * choose button whose behaviour follows the item's selection state.
 */
package app.ui.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.base.BaseViewHolder
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.models.listitems.parking.Parking4411CustomerListItem
import nl.talririx.views.LoaderButton

internal class Parking4411CustomerViewHolder(parent: ViewGroup) : BaseViewHolder<ListItem>(LayoutInflater.from(parent.context).inflate(R.layout.list_item_parking_4411_customer, parent, false)) {

    override fun bind(listItem: ListItem) {
        // After the cast, a type "A" with number "12" labels the row "A (12)".
        listItem as Parking4411CustomerListItem
        (itemView.findViewById<View>(R.id.licensePlateNumber) as TextView).text = listItem.parkingCustomer.type + " (" + listItem.parkingCustomer.number + ")"
        val carNameText = listItem.parkingCustomer.company

        val carName = itemView.findViewById<View>(R.id.carName) as TextView
        // A null or empty company hides the line with GONE, so the row shrinks instead of showing
        // a blank line.
        if (carNameText != null && !carNameText.isEmpty()) {
            carName.text = carNameText
            carName.visibility = View.VISIBLE
        } else {
            carName.visibility = View.GONE
        }

        // States are matched by enum ordinal, so reordering the enum changes the mapping. Ordinal
        // 0 is selectable, 1 shows the loader with clicks removed, and 2 is dimmed to 25% and
        // takes no clicks. Any other ordinal leaves the views as the last bind set them.
        when (listItem.selectionState.ordinal) {
            0 -> {
                val button = itemView.findViewById<View>(R.id.chooseButton) as LoaderButton
                button.setOnClickListener(CustomerItemClickListener(this, listItem))
                button.setLoading(false)
                itemView.alpha = 1.0f
                itemView.setOnClickListener(ChooseButtonClickListener(itemView))
            }
            1 -> {
                val loadingButton = itemView.findViewById<View>(R.id.chooseButton) as LoaderButton
                loadingButton.setLoading(true)
                loadingButton.setOnClickListener(null)
                itemView.alpha = 1.0f
                itemView.setOnClickListener(null)
            }
            2 -> {
                val finalButton = itemView.findViewById<View>(R.id.chooseButton) as LoaderButton
                finalButton.setLoading(false)
                finalButton.setOnClickListener(null)
                itemView.alpha = 0.25f
                itemView.setOnClickListener(null)
            }
        }

    }
}
