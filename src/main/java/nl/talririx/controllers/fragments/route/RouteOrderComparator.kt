package nl.talririx.controllers.fragments.route

import app.navigation.routeparts.RouteAnalyzer

internal class RouteOrderComparator<T>() : Comparator<T> {

    override fun compare(p0: T, p1: T): Int {
        // Sorts by ascending durationInSeconds, shortest route first. Elements must be
        // RouteAnalyzer instances.
        return compareValues((p0 as RouteAnalyzer).durationInSeconds, (p1 as RouteAnalyzer).durationInSeconds)
    }

}
