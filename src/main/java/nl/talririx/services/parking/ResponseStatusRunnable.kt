package nl.talririx.services.parking

import android.app.Activity
import app.base.ui.dialog.parking.ParkingDialog

/**
 * Shows a ParkingDialog on the given activity, so it must run on the UI thread.
 */
class ResponseStatusRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        ParkingDialog(activity).show()
    }
}
