/*
 * Reacts to bus4411Update events for one menu row. An active session restarts the row's timer from
 * the session's timeStart, and no session just clears the row.
 */
package app.ui.parking

import android.view.View
import android.widget.TextView
import rx.functions.Action1
import com.vtrafic.app.R
import nl.talririx.services.parking.Parking4411Update

internal class ParkingSessionCallback(val viewHolder: MenuParkingViewHolder) : Action1<Any> {
    override fun call(update: Any) {
        update as Parking4411Update
        val parkingSession = update.activeParkingSession
        if (parkingSession != null) {
            // Clearing first stops any timer that is already running before a new one starts.
            MenuParkingViewHolder.clearSessionTime(viewHolder)
            val timeView = viewHolder.itemView.findViewById<View>(R.id.activeParkingSessionTime) as TextView
            viewHolder.timeManager.start(parkingSession.timeStart, ParkingCountdownUpdater(timeView, this))
        } else {
            MenuParkingViewHolder.clearSessionTime(viewHolder)
        }
    }
}
