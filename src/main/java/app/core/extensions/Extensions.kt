package app.core.extensions

import android.content.Context
import android.location.Location
import app.navigation.OffRouteCheck
import app.state.LocationHistory
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress

/** Runs [block] with both values when neither is null; null otherwise. */
fun <A, B, R> applyIfBothNonNull(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/** Runs [block] with the three values when none is null; null otherwise. */
fun <A, B, C, R> applyIfAllNonNull3(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? =
    if (first != null && second != null && third != null) block(first, second, third) else null

/** The last known location of the device. */
@Suppress("UNUSED_PARAMETER")
fun getCurrentLocation(context: Context): Location? = LocationHistory.lastLocation

/** True when the location has left the path of the current and upcoming steps. */
fun isUserOffRoute(location: Location, routeProgress: RouteProgress): Boolean =
    OffRouteCheck.INSTANCE.invoke(location, routeProgress)

/** The points as map coordinates, in the same order. */
fun List<Point>.toLatLngList(): List<LatLng> = map { LatLng(it.latitude(), it.longitude()) }
