package nl.talririx.models.data.lba.geometry

import android.location.Location
import nl.talririx.models.data.lba.LBA

/**
 * A point of an LBA: where it is, within what radius (metres) it applies, and, when it has one,
 * the bearing (degrees) the driver must have for it to apply.
 */
data class LBAPoint(
    override val id: Int,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val bearing: Int?
) : LBAGeometry {

    /**
     * Must be assigned before hashCode or equals is called, since both read lba.id.
     */
    override lateinit var lba: LBA

    val radiusInMeters: Int
        get() = radius

    val location: Location
        get() = Location("lba").also {
            it.latitude = latitude
            it.longitude = longitude
        }

    override fun equals(other: Any?) = other is LBAPoint && other.id == id && other.lba.id == lba.id

    override fun hashCode() = id.xor(lba.id)
}
