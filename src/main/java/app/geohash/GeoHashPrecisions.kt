package app.geohash

import app.eventbus.EventObservable
import ch.hsr.geohash.GeoHash

/**
 * The geohash precisions that are tracked, each with a bus that gets the current cell whenever
 * the location enters a new cell of that precision (fed by GeoHashService).
 */
object GeoHashPrecisions {
    class Precision(precision: Int) {
        val geoHashMap = EventObservable<GeoHash>("GeoHash$precision", 0)
    }

    @JvmStatic
    val precisions = listOf(3, 5, 6)

    private val buses = precisions.associateWith { Precision(it) }

    @JvmStatic
    operator fun get(precision: Int): Precision = buses.getValue(precision)

    @JvmStatic
    fun getBus(precision: Int): EventObservable<GeoHash> = get(precision).geoHashMap

    @JvmStatic
    fun getGeoHashes(precision: Int): EventObservable<GeoHash> = get(precision).geoHashMap
}
