/*
 * Turns clicks on the speed-trap screen's buttons into actions on the fragment. The index given at
 * construction picks the action, and any other index does nothing.
 */
package nl.talririx.controllers.fragments.report.speedtrap

import android.view.View

import app.utils.AppUtils

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity

// index 0: next location, 1: previous location, 2: continue
class ButtonClickListener(val index: Int,
                            val fragment: ReportSpeedTrapEUAutomaticFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Lower indexes hold newer locations because the fragment inserts each update at
                // the front of its list. So index 0 steps toward recent positions and index 1
                // toward older ones.
                ReportSpeedTrapEUAutomaticFragment.selectLocationIndex(fragment, fragment.selectedLocationIndex - 1)
            }
            1 -> {
                ReportSpeedTrapEUAutomaticFragment.selectLocationIndex(fragment,  fragment.selectedLocationIndex + 1)
            }
            2 -> {
                (fragment.activity as ReportSpeedTrapActivity).let {
                    it.selectedLocation = fragment.currentlySelectedLocation
                    with(AppUtils.INSTANCE) {
                        it.replaceFragment(ReportSpeedTrapDirectionFragment())
                    }
                }
            }
        }
    }
}
