/*
 * Builds navigation directions for the main drawer activity and the email login screen; the
 * private constructor means callers use only the companion functions.
 */
package nl.talririx.controllers.activities.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import shared.base.LoginNavDirection
import com.vtrafic.app.R

class MainDrawerActivityDirections private constructor() {
    companion object {
        fun actionGlobalMainDrawerActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_mainDrawerActivity)

        /**
         * When no argument is given, the login direction is built with hideFacebookButton set to
         * false.
         */
        fun actionGlobalLoginEmailFragment(hideFacebookButton: Boolean = false): NavDirections =
            LoginNavDirection(hideFacebookButton)
    }
}
