/*
 * Geohashes one location at each configured precision and, where a hash differs from the service's
 * map, emits it through that precision's subject and stores it.
 */
package app.geohash

import android.location.Location
import ch.hsr.geohash.GeoHash
import org.jetbrains.anko.AnkoAsyncContext

class GeoHashUpdater(val cache: GeoHashService, val location: Location) : (AnkoAsyncContext<GeoHashService>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<GeoHashService>) {
        // Only precisions whose geohash cell changed are recorded and cached
        GeoHashPrecisions.precisions.toTypedArray().forEach { precision ->
            val geoHash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, precision)
            // A precision missing from the map gives null, so the first run emits every precision.
            if (cache.geoHashMap[precision] != geoHash) {
                GeoHashPrecisions[precision].geoHashMap.subject.onNext(geoHash)
                cache.geoHashMap[precision] = geoHash
            }
        }
    }
}
