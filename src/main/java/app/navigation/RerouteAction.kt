/*
 * Reroutes to the end of an existing route: when invoked, it asks routeService to calculate a
 * single, non-alternative route from the given current location to the route end, keeping the old
 * route's waypoints, and hands the answer to manager as a reroute. In userOffRoute both
 * routeService and manager are the same navigation manager.
 */
package app.navigation

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.routes.NavigationRoute
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest

class RerouteAction(
    private val route: NavigationRoute<*>,
    private val routeService: MapboxNavigationManager,
    private val location: Location?
) : (Location, LatLng, MapboxNavigationManager) -> (Unit) {
    override fun invoke(currentLocation: Location, routeEnd: LatLng, manager: MapboxNavigationManager) {
        routeService.calculateRoute(
            CalculateRouteRequest(
                currentLocation.latitude,
                currentLocation.longitude,
                routeEnd.latitude,
                routeEnd.longitude,
                waypoints = route.getWayPoints()
            ),
            manager,
            isReroute = true,
            alternativeRoute = false
        )
    }
}
