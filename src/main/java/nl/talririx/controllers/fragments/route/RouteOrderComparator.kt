/*
 * Sorts routes by durationInSeconds in ascending order, so a 300 second route comes before a 600
 * second one. Elements that are not RouteAnalyzer throw.
 */
package nl.talririx.controllers.fragments.route

import app.navigation.routeparts.RouteAnalyzer

internal class RouteOrderComparator<T>() : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        return compareValues((first as RouteAnalyzer).durationInSeconds, (second as RouteAnalyzer).durationInSeconds)
    }

}
