package nl.talririx.services.parking.model.responses

import com.google.android.gms.maps.model.LatLng
import ch.hsr.geohash.GeoHash
import nl.talririx.services.parking.model.common.Parking4411Location

/**
 * A parking zone as the app keeps it: its outline and holes as map points, the geohash cells it
 * covers and the locations (ticket machines) inside it.
 */
data class ParkingZone(
    val id: Int,
    val partner_id: String?,
    val partner_zone_code: String?,
    val geohashes: List<GeoHash>,
    val geometry_outer: List<LatLng>,
    val geometry_inner: List<List<LatLng>>,
    val parking4411Locations: List<Parking4411Location>
)
