package nl.talririx.fmcore.extensions.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination knows the action, so that a second tap on a row
 * whose navigation already ran does not throw.
 */
class NavControllerHelper {
    companion object {
        fun navigate(navController: NavController, directions: NavDirections) {
            val current = navController.currentDestination ?: return
            if (current.getAction(directions.actionId) != null) {
                navController.navigate(directions)
            }
        }
    }
}
