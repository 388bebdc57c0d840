/*
 * Copies a passed hmp result into the speed trap report activity, then opens the direction step.
 */
package app.report.speedtrap

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapDirectionFragment
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLAutomaticFragment
import app.model.enums.DirectionType
import app.state.DriveSession

class SpeedTrapReportRunnable(
    private val fragment: ReportSpeedTrapNLAutomaticFragment,
    private val speedTrapResult: DriveSession.PassedHmp?
) : Runnable {

    override fun run() {
        val activity = fragment.activity as ReportSpeedTrapActivity
        activity.setHmpWeight(this.speedTrapResult?.hmp?.weight)
        activity.setHmpCode(this.speedTrapResult?.hmp?.code)
        // A null result gives null weight and code and an UNKNOWN direction. A missing
        // hmpDirection alone also falls back to UNKNOWN.
        activity.direction = this.speedTrapResult?.hmpDirection ?: DirectionType.UNKNOWN
        // The activity's values are set before the direction fragment is added, so they are in
        // place when that step opens.
        activity.addFragment(ReportSpeedTrapDirectionFragment())
    }
}
