/*
 * Lets the user choose which direction a speed trap report covers and sends the report through the
 * hosting ReportSpeedTrapActivity. onCreateView inflates the layout, wires the send ProgressButton
 * and the DirectionSelectionView, and builds the choices from the activity's state. Outside the
 * Netherlands, or with no country set, the choices come from the location bearing. Inside, they
 * come from a road looked up by name, or the selector is replaced by a road summary that starts
 * the button at once. Each selection is written back into fields of the activity, and onStop stops
 * the button.
 */
package nl.talririx.controllers.fragments.report.speedtrap

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vtrafic.app.R
import app.model.enums.UserCountries
import app.report.speedtrap.SpeedTrapDirectionCallback
import nl.talririx.controllers.activities.report.ReportInAreaActivity
import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.base.BaseFragment
import app.cache.destination.dao.RoadCache as RoadDao_
import app.model.enums.DirectionType as HmpDirection
import app.utils.AppUtils
import nl.talririx.fmcore.views.ProgressButton
import app.drivemode.view.ReportDirection
import nl.talririx.views.DirectionSelectionView

/**
 * @class ReportSpeedTrapDirectionFragment
 * @description Fragment to select the direction of a speed trap
 *
 */
class ReportSpeedTrapDirectionFragment : BaseFragment() {
    /**
     * Direction selection view
     */
    var directionSelectionView: DirectionSelectionView? = null

    /**
     * Progress button
     */
    var sendButton: ProgressButton? = null

    /**
     * The container for the direction view
     */
    var directionSelectionContainer: android.view.View? = null

    /**
     * The container for the information when no direction can be selected
     */
    var sendMessageContainer: android.view.View? = null

    /**
     * The TextView for showing the road and detail of the speed trap
     */
    var sendMessageInfo: TextView? = null

    /**
     * Identifier for the first of two choices built from the road's fromName and toName when no
     * heading is known for the user's direction; 0 is used for the "both directions" choice.
     */
    val DIRECTION_ONE = 1

    val DIRECTION_TWO = 2

    /**
     * Shares the value 1 with DIRECTION_ONE, so a choice's id alone does not tell which of the two
     * schemes built it.
     */
    val DIRECTION_CURRENT = 1

    val DIRECTION_OTHER = 2

    /**
     * Whether it's the first selection
     */
    var isFirstSelection = true

    /**
     * Casts activity to ReportSpeedTrapActivity without a check and unwraps location, roadName,
     * userHmpDirection and the found road with !!, so all of these must be present before the view
     * is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Get view
        val view = inflater.inflate(R.layout.fragment_report_speed_trap_select_direction, container, false)


        // Get & set send button
        val button = view.findViewById<View>(R.id.sendButton) as ProgressButton
        // The button's duration is the shared ReportInAreaActivity.squawkTimeout value rather than
        // one set per fragment.
        button.duration = ReportInAreaActivity.squawkTimeout
        button.setOnClickListener {
            // Send report
            (activity as ReportSpeedTrapActivity).sendReport()
        }
        // Kept in a field so the selection listener and onStop can reach the same button.
        sendButton = button

        // Get send message container
        sendMessageContainer = view.findViewById<View>(R.id.sendMessageContainer) as View

        // Set messageInfo
        sendMessageInfo = view.findViewById<View>(R.id.sendMessageInfo) as TextView

        // Get direction selection container
        directionSelectionContainer = view.findViewById<View>(R.id.directionSelectionContainer) as View

        // Get direction selection view
        val selectionView = view.findViewById<View>(R.id.directionSelectionView) as DirectionSelectionView
        // Index -1 lies outside every position in the direction array, so no choice starts out
        // selected.
        selectionView.selectedIndex = -1

        // Is landscape mode?
        val viewResources = selectionView.resources
        // The view reads the orientation from its own resources, so a rotation recreates it with
        // the matching value.
        selectionView.isLandscape = viewResources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        selectionView.listener = object : DirectionSelectionView.OnDirectionSelectedListener {
            override fun onDirectionSelected(reportDirection: ReportDirection) {
                val reportActivity = activity as ReportSpeedTrapActivity

                // The runtime type of reportValue decides what is stored. A String, used by all
                // Netherlands choices, stores only the choice's id. An IntArray, used by "both
                // directions" abroad, stores two bearings. An Int, used by a single direction
                // abroad, stores one bearing.
                when (reportDirection.reportValue) {
                    is String -> {
                        reportActivity.selectedDirectionId = reportDirection.id
                    }
                    is IntArray -> {
                        reportActivity.selectedBearing = (reportDirection.reportValue as IntArray)[0]
                        reportActivity.secondSelectedBearing = (reportDirection.reportValue as IntArray)[1]
                    }
                    is Int -> {
                        reportActivity.selectedBearing = reportDirection.reportValue as Int
                        // Cleared so that picking a single direction after "both directions"
                        // leaves no second bearing behind.
                        reportActivity.secondSelectedBearing = null
                    }
                }

                sendButton?.visibility = View.VISIBLE
                // Only the first selection starts the button with a callback that sends the
                // report. Every later selection calls stop instead, because isFirstSelection never
                // goes back to true for this fragment instance.
                if (isFirstSelection) {
                    sendButton?.start { (activity as ReportSpeedTrapActivity).sendReport() }
                    isFirstSelection = false
                } else {
                    sendButton?.stop()
                }
            }
        }
        directionSelectionView = selectionView

        // Get activity
        val reportActivity = activity as ReportSpeedTrapActivity

        // Is in another country?
        if (reportActivity.countryId == null || reportActivity.countryId != UserCountries.NETHERLANDS) {
            // Get location bearing
            val bearing = reportActivity.location!!.bearing.toInt()

            // Calculate other direction
            var otherDir = bearing + 180
            // Bearing is in degrees, so the opposite direction wraps at 360: a bearing of 270
            // gives 450, which becomes 90, and 180 gives 0.
            if (otherDir >= 360) {
                // Example: a bearing of 270 gives 450 here, which becomes 90.
                otherDir -= 360
            }

            // For a bearing of 90 this builds "my direction" = 90, "other direction" = 270 and
            // "both directions" = [90, 270].
            val currentDirection = ReportDirection(DIRECTION_CURRENT, getString(R.string.common_my_direction), bearing, null, true)
            val otherDirection = ReportDirection(DIRECTION_OTHER, getString(R.string.common_other_direction), otherDir)
            val bothDirections = ReportDirection(0, getString(R.string.common_both_directions), intArrayOf(bearing, otherDir))
            directionSelectionView?.setDirections(arrayOf(currentDirection, otherDirection, bothDirections))
        }
        // Is in the Netherlands?
        else {
            // Get values
            val roadName = reportActivity.roadName!!

            val userDirection = reportActivity.userHmpDirection!!

            // Load data
            val db = RoadDao_(activity as Context)
            // The road is found by the activity's road name, and the next line throws if the
            // search returns null.
            val road = db.searchNlRoads(roadName)

            // The road's name decides the branch: when isTypeA is false the selector is hidden,
            // and when it is true a direction is chosen.
            val typeA = AppUtils.isTypeA(road!!.name)

            // Is a road without details
            if (!typeA) {
                // Show badge
                directionSelectionContainer?.visibility = View.GONE
                // The selector is hidden and a "road · detail" line is shown instead, so the
                // report is sent without any direction choice.
                sendMessageContainer?.visibility = View.VISIBLE

                val speedTrapActivity = activity as ReportSpeedTrapActivity

                // Set speed trap info
                sendMessageInfo?.text = StringBuilder().append(speedTrapActivity.roadName!!).append(" · ").append(speedTrapActivity.detail).toString()

                // Set progress button
                sendButton?.visibility = View.VISIBLE
                // Started at once with SpeedTrapDirectionCallback, not the sendReport lambda used
                // by the selection listener.
                sendButton?.start(SpeedTrapDirectionCallback(this))

            }
            // Is a road on which a direction can be selected
            else {
                directionSelectionContainer?.visibility = View.VISIBLE
                // Calculate directions
                if (userDirection == HmpDirection.UNKNOWN || road.getHeadingForCurrentDirection(userDirection) == null) {
                    // Used when the user's direction is UNKNOWN or the road has no heading for it,
                    // so the labels are the plain end points of the road.
                    val from = road.fromName
                    val fromClean = getReadableDirection(from)
                    val to = road.toName
                    val toClean = getReadableDirection(to)

                    val text = getString(R.string.common_both_directions)

                    val directionOne = ReportDirection(DIRECTION_ONE, fromClean, "$fromClean - $toClean")
                    val directionTwo = ReportDirection(DIRECTION_TWO, toClean, "$toClean - $fromClean")
                    val bothDirections = ReportDirection(0, text, text)

                    // typeA is always true in this branch, so only the two single-direction
                    // choices are passed.
                    directionSelectionView?.setDirections(if (typeA) arrayOf(directionOne, directionTwo) else arrayOf(directionOne, directionTwo, bothDirections))
                } else {
                    // The heading for the user's direction becomes the "from" end. Any direction
                    // other than ASCENDING is paired with ASCENDING as the opposite side.
                    val from = road.getHeadingForCurrentDirection(userDirection)
                    val fromClean = getReadableDirection(from)
                    val to = road.getHeadingForCurrentDirection(if (userDirection == HmpDirection.ASCENDING) HmpDirection.DESCENDING else HmpDirection.ASCENDING)
                    val toClean = getReadableDirection(to)

                    val text = getString(R.string.common_both_directions)

                    // The label is "my direction", and the report value reads as "from - to", for
                    // example "Utrecht - Amersfoort".
                    val currentDirection = ReportDirection(DIRECTION_CURRENT, getString(R.string.common_my_direction), "$fromClean - $toClean", fromClean, true)
                    val otherDirection = ReportDirection(DIRECTION_OTHER, getString(R.string.common_other_direction), "$toClean - $fromClean", toClean)
                    val bothDirections = ReportDirection(0, text, text)

                    directionSelectionView?.setDirections(if (typeA) arrayOf(currentDirection, otherDirection) else arrayOf(currentDirection, otherDirection, bothDirections))
                }
            }
        }

        return view
    }

    override fun onStop() {
        super.onStop()

        // Ends any progress the button is still running once the fragment is no longer visible.
        sendButton?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onReady() {

    }

    override fun getPageTitle(): String {
        // This fragment supplies an empty page title.
        return ""
    }

    /**
     * Returns a clean direction
     * @param originalDirection The original raw direction to clean up for showing in the app
     * @return A clean string of the direction
     */
    fun getReadableDirection(originalDirection: String): String {
        // The greedy regex removes everything from the first "(" to the last ")", so "Utrecht
        // (A2)" becomes "Utrecht". If nothing remains, as with "(Utrecht)", only the parentheses
        // are removed, which gives "Utrecht".
        return originalDirection.replace("\\(.*\\)".toRegex(), "").trim().let {
            if (TextUtils.isEmpty(it)) originalDirection.replace("(", "").replace(")", "").trim()
            else it
        }
    }
}
