/*
 * Builds a custom info window for a map marker: each call to getInfoWindow inflates a fresh
 * layout, fills the title from the marker and the body from its snippet, and returns the whole
 * frame. Because that view is returned, the null from getInfoContents is not used for framing.
 */
package app.map.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.vtrafic.app.R

/**
 * Info-window adapter that inflates the parking info window layout for a marker.
 */
class ParkingInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_parking_info_window, null)

        val title = view.findViewById<TextView>(R.id.parkingInfoWindowTitle)!!
        val info = view.findViewById<TextView>(R.id.parkingInfoWindowContent)!!

        title.text = marker?.title

        marker?.snippet?.let {
            // Strip surrounding single quotes
            info.text = if (it.length >= 2 && it.first() == '\'' && it.last() == '\'') {
                // For a snippet of 'Lot A' with quotes, the length is at least 2 and both ends are
                // quotes, so substring(1, lastIndex) yields Lot A.
                it.substring(1, it.lastIndex)
            } else {
                it
            }
        } ?: run {
            // A null snippet hides the content view, leaving only the title.
            info.visibility = View.GONE
        }

        marker?.zIndex= 0.0f
        marker?.setInfoWindowAnchor(0.5f,0.3f)

        return view
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
