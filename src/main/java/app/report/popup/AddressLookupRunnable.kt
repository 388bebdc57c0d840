package app.report.popup

import android.location.Address
import android.view.View
import android.widget.TextView
import com.vtrafic.app.R
import nl.talririx.controllers.activities.report.ReportInAreaActivity

/**
 * Stores the first known thoroughfare of the addresses on the activity and shows it.
 */
class AddressLookupRunnable(private val owner: ReportInAreaActivity, private val addresses: List<Address>) : Runnable {

    override fun run() {
        val activity = owner
        // Takes the first address that has a thoroughfare; an empty list, or one with none, stores
        // and shows an empty string.
        activity.currentRoad = addresses.firstOrNull { it.thoroughfare != null }?.thoroughfare ?: ""
        (activity.findViewById<View>(R.id.content) as TextView).text = owner.currentRoad
    }
}
