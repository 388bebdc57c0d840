package nl.talririx.controllers.fragments.route

import nl.talririx.fmcore.models.data.destinations.Destination

internal class FirstDestinationCallback(private val onDestination : (Destination?) -> Unit) : (List<Destination>?) -> Unit {

    override fun invoke(destinationList: List<Destination>?) {
        // A null list gives null. An empty list gives null too.
        onDestination(destinationList?.firstOrNull())
    }

}
