package maps.geometry

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Whether this point lies inside the polygon (great-circle edges when [geodesic]). */
fun LatLng.insideAnyOf(polygon: List<LatLng>, geodesic: Boolean): Boolean =
    PolyUtil.containsLocation(this, polygon, geodesic)

/** The distance in metres from [point] to the segment from [start] to [end], over the earth's surface. */
fun getDistanceFromPointToLine3D(point: LatLng, start: LatLng, end: LatLng): Double =
    PolyUtil.distanceToLine(point, start, end)
