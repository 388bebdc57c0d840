package nl.talririx.models.data.lba.geometry

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import ch.hsr.geohash.GeoHash
import nl.talririx.models.data.lba.LBA

/**
 * LBAPolygon.kt
 *
 * This LBAPolygon class relays on the Polygon type from the geoJSON schema.
 *
 * @param id Indicate the id of the broadcasted lba location.
 * @param coordinates List holding the coordinates of fhe LBA.
 * @param geoHashes List holding the geoHashes associated with this LBA.
 *
 */
data class LBAPolygon(override val id: Int, val coordinates: List<LatLng>, val geoHashes: List<GeoHash>) : LBAGeometry {
    /**
     * Must be assigned before hashCode or equals is called, since both read lba.id.
     */
    override lateinit var lba: LBA
    private val minLat by lazy {
        // With no coordinates every bound falls back to 0.0, so the bounding box check only passes
        // a location at exactly 0,0.
        coordinates.minBy { it.latitude }?.latitude ?: 0.0
    }
    private val minLng by lazy {
        coordinates.minBy { it.longitude }?.longitude ?: 0.0
    }
    private val maxLat by lazy {
        coordinates.maxBy { it.latitude }?.latitude ?: 0.0
    }
    private val maxLng by lazy {
        coordinates.maxBy { it.longitude }?.longitude ?: 0.0
    }

    /**
     * Equality compares only id and lba.id, not the coordinates.
     */
    override fun equals(other: Any?) = other is LBAPolygon && other.id == id && other.lba.id == lba.id

    override fun hashCode() = id.xor(lba.id)

    fun isLocationInside(location: Location): Boolean {
        // Check if location is inside max and mins before call [containsPoint]
        if (location.latitude < minLat || location.latitude > maxLat ||
            location.longitude < minLng || location.longitude > maxLng
        ) return false
        return PolyUtil.containsLocation(LatLng(location.latitude, location.longitude), coordinates, true)
    }
}
