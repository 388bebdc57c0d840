/*
 * Handles a tap on one speed-limit row. The first tap stores the chosen limit on the activity and
 * swaps the list for a selection overlay by animating both sideways over 250 ms. It also hands the
 * send button a ReportMaximumSpeedAction. Once selectedSpeed is set, later taps on any row do
 * nothing.
 */
package app.report.popup

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.vtrafic.app.R
import nl.talririx.controllers.activities.report.ReportMaximumSpeedActivity

/**
 * OnClickListener for speed-limits presented in list.
 */
class SpeedLimitClickListener(private val owner: ReportMaximumSpeedActivity.MaximumSpeedViewHolder,
                              private val speedLimit: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = this.owner.activity
        if (activity.selectedSpeed == null) {
            activity.selectedSpeed = speedLimit
            // The overlay starts one list-width to the right, so the animation below slides it in
            // from off-screen to 0.
            activity.maxSpeedSelectedOverlay?.translationX = activity.maximumSpeedRecyclerView!!.measuredWidth.toFloat()
            activity.maxSpeedSelectedOverlay?.visibility = View.VISIBLE
            activity.selectedMaxSpeedText?.text = speedLimit.toString()
            // The road label keeps its current text when no road is known.
            if (activity.currentRoad != null) {
                val text = activity.findViewById<View>(R.id.currentRoadText) as TextView
                text.text = activity.currentRoad
            }

            val list = activity.maximumSpeedRecyclerView!!

            // Slide list off-screen
            ObjectAnimator.ofFloat(list, "translationX", list.translationX, -1f * list.measuredWidth).setDuration(250).start()

            // And the overlay in
            val overlay = activity.maxSpeedSelectedOverlay!!
            ObjectAnimator.ofFloat(overlay, "translationX", overlay.translationX, 0F).setDuration(250).start()

            // Hand the send button its action
            activity.sendButton?.apply {
                start(ReportMaximumSpeedAction(activity))
            }

        }
    }
}
