package nl.talririx.fmcore.models.data.requests

import com.google.android.gms.maps.model.LatLng

/**
 * A request for routes from one point to another, through the waypoints in order. profile is the
 * routing profile (the service's default when null). destinationItemId is given to the calculated
 * routes as their index (-1 when the request is not for a saved destination).
 */
class CalculateRouteRequest(
    val latitudeFrom: Double,
    val longitudeFrom: Double,
    val latitudeTo: Double,
    val longitudeTo: Double,
    val locationFromName: String? = null,
    val locationToName: String = "",
    var waypoints: List<LatLng>? = null,
    val profile: String? = null
) {
    var destinationItemId: Int = -1
    var routeName: String? = null

    /**
     * The form that Java callers use, with the parameters to leave at their defaults marked in
     * defaults (bit 4 the start name, bit 5 the end name, bit 6 the waypoints, bit 7 the profile).
     */
    constructor(
        latitudeFrom: Double,
        longitudeFrom: Double,
        latitudeTo: Double,
        longitudeTo: Double,
        locationFromName: String?,
        locationToName: String?,
        waypoints: List<LatLng>?,
        profile: String?,
        defaults: Int,
        marker: Any?
    ) : this(
        latitudeFrom,
        longitudeFrom,
        latitudeTo,
        longitudeTo,
        if (defaults and 16 != 0) null else locationFromName,
        if (defaults and 32 != 0) "" else locationToName ?: "",
        if (defaults and 64 != 0) null else waypoints,
        if (defaults and 128 != 0) null else profile
    )
}
