package nl.talririx.fmcore.models.eventbuses

import app.navigation.routeparts.RouteAnalyzer
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation

/**
 * A change of the route (routeState, see RouteStates) with the route it concerns (null when no
 * route is active) and, when navigation started, the Mapbox navigation that runs it.
 */
class RouteEvent(
    val talririxRoute: RouteAnalyzer?,
    val routeState: Int,
    val mapboxNavigation: MapboxNavigation? = null
) {
    /**
     * The form that Java callers use; bit 2 of defaults leaves mapboxNavigation at null.
     */
    constructor(talririxRoute: RouteAnalyzer?, routeState: Int, mapboxNavigation: MapboxNavigation?, defaults: Int, marker: Any?) :
            this(talririxRoute, routeState, if (defaults and 4 != 0) null else mapboxNavigation)
}
