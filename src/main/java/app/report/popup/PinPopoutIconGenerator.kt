/*
 * Renders a pop-out pin for a report marker on a SimpleOverlay. On invoke, it drops any pop-out
 * marker added more than 100 ms earlier. It then inflates a view with the report type and road,
 * renders it to a bitmap with IconGenerator, and registers that bitmap in the overlay style.
 * Finally it places one pop-out marker at the chosen marker's position. The overlay's popOutMarker
 * and popOutMarkerAddedTimestamp carry state from one call to the next.
 */
package app.report.popup

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.map.overlay.SimpleOverlay
import com.google.maps.android.ui.IconGenerator
import nl.talririx.controllers.activities.report.ReportDetailsActivity
import nl.talririx.fmcore.R
import nl.talririx.fmcore.data.model.reports.BaseReport

/**
 * Add pop-out pin image to overlay style.
 */
class PinPopoutIconGenerator(val activity: ReportDetailsActivity, val report: BaseReport) : (Int) -> Unit {

    override fun invoke(markerId: Int) {
        val simpleOverlay = activity.simpleOverlay

        val type = report.reportType?.getTypeString(activity) ?: ""
        val road = report.road ?: ""

        // Clear a pop-out marker that was added more than 100 ms ago
        if (SystemClock.elapsedRealtime() - simpleOverlay.popOutMarkerAddedTimestamp > 100) {
            simpleOverlay.popOutMarker = null
            simpleOverlay.refreshOverlay()
        }

        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.view_pin_popout, null)
        val title = view.findViewById<View>(R.id.title) as TextView
        val description = view.findViewById<View>(R.id.description) as TextView
        title.text = type
        description.text = road

        if (road.isEmpty()) {
            description.visibility = View.GONE
        }

        val bitmap = IconGenerator(activity).apply {
            setBackground(null)
            setContentView(view)
        }.makeIcon()

        val bitmapDrawable = BitmapDrawable(activity.resources, bitmap)
        // Each marker id gets its own style image id because the id is substituted into the
        // popOutIconId format.
        val newIconId = String.format(simpleOverlay.popOutIconId, markerId.toString())
        simpleOverlay.addImageToStyle(newIconId, bitmapDrawable)

        (simpleOverlay.findMarkerById(markerId))?.let {

            // If no marker has this id, the image stays registered in the style but no pop-out
            // marker is set.
            val simpleMarker = SimpleOverlay.SimpleMarker(0, newIconId, it.latitude, it.longitude, null)
            simpleOverlay.popOutMarker = simpleMarker
            simpleOverlay.refreshOverlay()

            // Tag the marker with a timestamp, for discovery whether it needs to be re-added.
            simpleOverlay.popOutMarkerAddedTimestamp = SystemClock.elapsedRealtime()
        }
    }
}
