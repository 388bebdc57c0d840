/*
 * Binds a parking location row with a title, an optional street subtitle and an optional distance
 * in whole metres. Missing values hide their view with GONE, and the whole row is clickable
 * through LocationItemClickListener.
 */
package app.ui.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.list.base.BaseViewHolder
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.models.listitems.parking.Parking4411LocationListItem

internal class Parking4411LocationViewHolder(parent: ViewGroup) : BaseViewHolder<ListItem>(LayoutInflater.from(parent.context).inflate(R.layout.list_item_parking_4411_location, parent, false)) {
    val titleView: TextView
    val subtitleView: TextView
    val distanceView: TextView

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    init {
        titleView = itemView.findViewById<View>(R.id.title) as TextView
        subtitleView = itemView.findViewById<View>(R.id.subtitle) as TextView
        distanceView = itemView.findViewById<View>(R.id.distance) as TextView
    }

    override fun bind(listItem: ListItem) {
        listItem as Parking4411LocationListItem
        titleView.text = listItem.parking4411Location.title
        val text = listItem.parking4411Location.street_name
        // A null or empty street name hides the subtitle rather than leaving an empty line.
        if (text != null && !text.isEmpty()) {
            subtitleView.text = text
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
        // Distance is cut to whole metres, so 152.8 shows as "152m". A null distance hides the
        // distance view.
        val distance = listItem.parking4411Location.distance
        if (distance != null) {
            distanceView.text = distance.toInt().toString() + 'm'
            distanceView.visibility = View.VISIBLE
        } else {
            distanceView.visibility = View.GONE
        }
        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener(LocationItemClickListener(this, listItem))
    }
}
