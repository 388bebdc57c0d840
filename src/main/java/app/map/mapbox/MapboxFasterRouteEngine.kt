package app.map.mapbox

import android.location.Location
import android.os.SystemClock
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.services.android.navigation.v5.route.FasterRoute
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import java.util.concurrent.TimeUnit

/**
 * Asks for a faster route at most once per [checkIntervalSeconds] while navigating, and takes a
 * new route as faster when its duration is below the time still left on the current one.
 */
class MapboxFasterRouteEngine(private val checkIntervalSeconds: Int) : FasterRoute() {
    private var lastCheck = SystemClock.elapsedRealtime()

    override fun shouldCheckFasterRoute(location: Location?, routeProgress: RouteProgress?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (location == null || routeProgress == null || now - lastCheck < TimeUnit.SECONDS.toMillis(checkIntervalSeconds.toLong())) {
            return false
        }
        lastCheck = now
        return true
    }

    override fun isFasterRoute(response: DirectionsResponse?, routeProgress: RouteProgress?): Boolean {
        val newRoute = response?.routes()?.firstOrNull() ?: return false
        val duration = newRoute.duration() ?: return false
        return routeProgress != null && duration < routeProgress.durationRemaining()
    }
}
