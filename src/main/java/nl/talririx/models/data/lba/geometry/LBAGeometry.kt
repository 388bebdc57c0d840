package nl.talririx.models.data.lba.geometry

import nl.talririx.models.data.lba.LBA

/**
 * One place of an LBA (location-based announcement): a point or a polygon, by its id within the
 * LBA it belongs to.
 */
interface LBAGeometry {
    val id: Int
    var lba: LBA
}
