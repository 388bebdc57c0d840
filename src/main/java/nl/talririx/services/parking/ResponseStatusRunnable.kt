/*
 * When run, shows a parking error dialog with the invalid-token message on the given activity; as
 * a Runnable it can be posted to that activity's UI thread.
 */
package nl.talririx.services.parking

import android.app.Activity
import app.dialog.parking.ParkingErrorDialog
import com.vtrafic.app.R

class ResponseStatusRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        ParkingErrorDialog(activity, R.string.parking_4411_oops_title, R.string.parking_4411_error_invalid_token, false).show()
    }
}
