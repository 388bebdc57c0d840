/*
 * Moves the speed trap report flow to its next step; the fragment's activity must be a
 * ReportSpeedTrapActivity.
 */
package app.report.speedtrap

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapDirectionFragment

class SpeedTrapDirectionCallback(
    private val fragment: ReportSpeedTrapDirectionFragment
) : (() -> Unit) {
    override fun invoke() {
        (fragment.activity as ReportSpeedTrapActivity).next()
    }
}
