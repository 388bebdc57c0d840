package app.destination

import app.ui.list.ListItem
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.models.listitems.destination.DestinationListItem

/** One search-result row for each destination, in the same order. */
fun toDestinationListItems(destinations: List<Destination>): ArrayList<ListItem> = ArrayList(destinations.map { DestinationListItem(it) })
