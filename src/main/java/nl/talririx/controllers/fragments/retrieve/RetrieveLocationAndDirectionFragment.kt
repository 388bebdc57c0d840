/*
 * Shows a waiting screen until a usable location arrives, with a 10 second limit. onCreateView
 * builds the layout and wires the close button. onStart subscribes to real-time locations and
 * starts the timeout. onStop cancels both. Whichever comes first decides the outcome: a location
 * returns the result, the timer opens FailedRetrievalFragment, or the close button ends the
 * activity. Each outcome passes a different code (2, 0 or 3) to tagRetrievalEvent. The fragment
 * shares LocationHistory state with the rest of the app and may seed it from the first fix.
 */
package nl.talririx.controllers.fragments.retrieve

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.vtrafic.app.R

import java.util.Timer
import java.util.TimerTask

import nl.talririx.controllers.activities.report.ReportActivity
import nl.talririx.controllers.activities.retrieve.RetrieveLocationAndDirectionActivity
import nl.talririx.controllers.fragments.base.BaseFragment

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class RetrieveLocationAndDirectionFragment : BaseFragment()  {

    /**
     * Holds the pending timeout so that a successful location, a restart or onStop can cancel it
     * before it fires.
     */
    var countDown : Timer? = null
    /**
     * Kept after onCreateView so the location subscription can switch the text later without
     * looking the view up again.
     */
    var infoMessageText : TextView? = null

    override fun getPageTitle(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val result = inflater.inflate(R.layout.fragment_report_common_validate_location, container, false)
        result?.apply {
            val closeButton = findViewById<View>(R.id.closeButton) as View
            closeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clicked: View?) {
                    val removingActivity = activity as RetrieveLocationAndDirectionActivity
                    removingActivity.tagRetrievalEvent(3)
                    removingActivity.finish()
                }
            })

            // The starting text depends on the activity's startedWithLocationRetrieval flag; the
            // subscription may later replace it with the direction message.
            val message = this.findViewById<TextView>(R.id.infoMessage) as TextView
            val myActivity = activity as RetrieveLocationAndDirectionActivity
            if (myActivity.startedWithLocationRetrieval) {
                message.setText(R.string.report_determining_location)
            } else {
                message.setText(R.string.report_determining_direction)
            }

            infoMessageText = message
        }

        return result

    }

    override fun onStart() {
        super.onStart()

        addSubscription(
                app.location.LocationBusHub.getBusRealTime().subscribe(object : Action1<Location?> {
                    override fun call(location: Location?) {

                        location?.apply {

                            // Seeding happens only when no last location exists yet. It resets the
                            // speed values and cached coordinates, and sets lastBearingLocation
                            // only if it is also empty.
                            if (app.state.LocationHistory.lastLocation == null) {
                                app.state.LocationHistory.lastLocation = this
                                app.state.LocationHistory.speedKmh = null
                                app.state.LocationHistory.maxSpeed = null
                                app.state.LocationHistory.cachedLatLng = null

                                if (app.state.LocationHistory.lastBearingLocation == null) {
                                    app.state.LocationHistory.lastBearingLocation = this
                                }
                            }

                            val myActivity = activity as RetrieveLocationAndDirectionActivity
                            // While alsoValidateDirection is true, or before a previous location
                            // exists, a fix only updates the text. In that case the screen can end
                            // only through the timeout or the close button.
                            if (myActivity.alsoValidateDirection || app.state.LocationHistory.previousLocation == null) {
                                infoMessageText?.setText(R.string.report_determining_direction)
                            } else {
                                // The timer is cancelled before finishing so that the failure
                                // fragment cannot open after a result has already been set.
                                countDown?.cancel()
                                val completedActivity = activity as RetrieveLocationAndDirectionActivity
                                ReportActivity.validLocationKey()
                                // The fix itself goes back to the caller as the "validLocation"
                                // extra with RESULT_OK.
                                val result = Intent().putExtra("validLocation", this)
                                completedActivity.setResult(Activity.RESULT_OK, result)
                                completedActivity.finish()
                                completedActivity.tagRetrievalEvent(2)
                            }
                        }

                    }

                }, AndroidSchedulers.mainThread())
        )

        // Any earlier timer is cancelled first, so repeated onStart calls leave only one pending
        // timeout.
        countDown?.cancel()
        countDown = Timer()
        countDown?.schedule(object : TimerTask() {
            override fun run() {

                // TimerTask runs on a background thread, so the fragment change is posted to the
                // UI thread. If the fragment is no longer attached, nothing is posted.
                activity?.runOnUiThread {
                    // The safe cast ends the block if the activity is gone or has another type by
                    // the time it runs.
                    val failedActivity = activity as? RetrieveLocationAndDirectionActivity ?: return@runOnUiThread
                    failedActivity.openFragment(FailedRetrievalFragment(), false)
                    val somethingActivity = activity as RetrieveLocationAndDirectionActivity
                    somethingActivity.tagRetrievalEvent(0)
                }

            }
        }, 10000)

    }

    override fun onStop() {
        super.onStop()

        // Stopping both sources means no result or failure screen is produced while the fragment
        // is stopped. onStart sets them up again.
        countDown?.cancel()
        subscriptions.clear()

    }

}
