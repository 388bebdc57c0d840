package nl.talririx.controllers.fragments.route

import nl.talririx.fmcore.models.data.destinations.Destination

internal class FirstDestinationCallback(private val onDestination : (Destination?) -> Unit) : (List<Destination>?) -> Unit {

    override fun invoke(p1: List<Destination>?) {
        // A null list gives null. An empty list gives null too.
        onDestination(p1?.firstOrNull())
    }

}
