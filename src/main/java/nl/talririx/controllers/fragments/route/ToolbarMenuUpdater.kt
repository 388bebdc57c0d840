/*
 * Chooses the toolbar menu from the destination group: home and work destinations get a_menu_dots,
 * and all others get a_menu_add. A null destination leaves the menu as it is.
 */
package nl.talririx.controllers.fragments.route

import app.model.enums.DestinationGroup

import com.vtrafic.app.R

import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.views.NightmodeToolbar

internal class ToolbarMenuUpdater(private val toolbar: NightmodeToolbar) : (Destination?) -> Unit {

    override fun invoke(destination: Destination?) {

        destination?.apply {

            if (destinationGroupEnum == DestinationGroup.HOME.databaseEnum || destinationGroupEnum == DestinationGroup.WORK.databaseEnum) {
                toolbar.populateMenu(R.menu.a_menu_dots, false)
            } else {
                toolbar.populateMenu(R.menu.a_menu_add, false)
            }

        }

    }

}
