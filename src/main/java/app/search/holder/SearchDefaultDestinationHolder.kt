/*
 * Binds a SearchDefaultDestinationItem into a row, setting its title, an optional subtitle, the
 * icon and the item's click listener. bind casts its ListItem, so it must only receive this item
 * type or it throws ClassCastException.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.list.base.BaseViewHolder
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.models.listitems.destination.SearchDefaultDestinationItem

class SearchDefaultDestinationHolder (parent: ViewGroup?) : BaseViewHolder<ListItem>(
    LayoutInflater.from(parent?.context)
        .inflate(R.layout.list_item_search_default_destination, parent, false)
) {

    override fun bind(listItem: ListItem) {

        val searchDefaultDestinationItem = listItem as SearchDefaultDestinationItem

        val txtTitle = findViewById(R.id.txtTitle) as TextView
        val txtSubtitle = findViewById(R.id.txtSubtitle) as TextView
        val imgIcon = findViewById(R.id.imgIcon) as ImageView

        txtTitle.text = searchDefaultDestinationItem.titleText

        // Use the subtitle
        // A null or empty subtitle clears and hides the subtitle view.
        if (!searchDefaultDestinationItem.subtitleText.isNullOrEmpty()) {
            txtSubtitle.text = searchDefaultDestinationItem.subtitleText
            txtSubtitle.visibility = View.VISIBLE
        } else {
            // Clearing the text keeps an earlier subtitle from lingering when the same holder is
            // bound again.
            txtSubtitle.text = null
            txtSubtitle.visibility = View.GONE
        }

        imgIcon.setImageResource(searchDefaultDestinationItem.imgIconId)

        // The listener is replaced on each bind, so a reused row does not fire the previous item's
        // action.
        itemView.setOnClickListener(searchDefaultDestinationItem.onClickListener)
    }
}
