/*
 * Turns a Gson JSON element holding a GeoJSON FeatureCollection into a list of LBA point and
 * polygon geometries. Gson calls the companion's deserialize, which re-serializes the element to
 * text, parses it with the GeoJSON library and walks each feature in order. Each feature goes to
 * parseLBAPoint or parseLBAPolygon according to its geometry type, and those read id and
 * type-specific fields from the feature's properties. A null element, or text that does not parse
 * to a FeatureCollection, yields an empty collection.
 */
package nl.talririx.models.data.lba.geometry

import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Polygon
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cocoahero.android.geojson.GeoJSON
import ch.hsr.geohash.GeoHash
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * LBAGeometryCollection.kt
 *
 * This LBAGeometryCollection class relays on the [LBAGeometry] model and holds details a list of [LBAGeometry].
 * @constructor Creates an empty LBAGeometryCollection.
 *
 */
class LBAGeometryCollection: ArrayList<LBAGeometry>() {
    /**
     * The companion object is itself the deserializer, so it is the object passed to Gson for the
     * LBAGeometryCollection type.
     */
    companion object : JsonDeserializer<LBAGeometryCollection> {
        private const val PROPERTY_ID = "id"
        private const val PROPERTY_RADIUS = "radius"
        private const val PROPERTY_BEARING = "bearing"
        private const val PROPERTY_GEOHASH = "geohashes"


        /**
         * Latitude and longitude come from the geometry's position, while id and radius are
         * required integer properties that getInt throws on if absent; bearing is optional and
         * stays null when missing.
         */
        private fun parseLBAPoint(properties: JSONObject, point: Point): LBAPoint {
            return LBAPoint(
                id = properties.getInt(PROPERTY_ID),
                latitude = point.position.latitude,
                longitude = point.position.longitude,
                radius = properties.getInt(PROPERTY_RADIUS),
                bearing = if (properties.has(PROPERTY_BEARING)) properties.getInt(
                    PROPERTY_BEARING
                ) else null
            )
        }

        /**
         * Only the first ring's positions become the outline, so any further rings are ignored;
         * the geohashes array is required and each string in it is decoded into a GeoHash.
         */
        private fun parseLBAPolygon(properties: JSONObject, polygon: Polygon): LBAPolygon {
            val polygonCoordinates = mutableListOf<LatLng>()
            polygon.rings.first().positions.forEach {
                polygonCoordinates.add(LatLng(it.latitude, it.longitude))
            }
            val geoHashes = mutableListOf<GeoHash>()
            val geoHashesJSONArray = properties.getJSONArray(PROPERTY_GEOHASH)
            for (i in 0 until geoHashesJSONArray.length()) {
                geoHashes.add(GeoHash.fromGeohashString(geoHashesJSONArray.getString(i)))
            }
            return LBAPolygon(
                id = properties.getInt(PROPERTY_ID),
                coordinates = polygonCoordinates,
                geoHashes = geoHashes
            )
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LBAGeometryCollection {
            val lbaGeometryCollection = LBAGeometryCollection()
            // Turning the Gson element back into a string is what lets GeoJSON.parse, which takes
            // text, read it.
            val jsonObject = json?.asJsonObject?.toString()
            if (jsonObject != null) {
                val geoJSON = GeoJSON.parse(jsonObject)
                if (geoJSON is FeatureCollection) {
                    // The when has no else branch, so a feature whose geometry is neither a Point
                    // nor a Polygon, including a null geometry, adds nothing.
                    geoJSON.features.forEach { feature ->
                        when (val geoJsonObject = feature.geometry) {
                            is Point -> {
                                lbaGeometryCollection.add(
                                    parseLBAPoint(
                                        properties = feature.properties,
                                        point = geoJsonObject
                                    )
                                )
                            }
                            is Polygon -> {
                                lbaGeometryCollection.add(
                                    parseLBAPolygon(
                                        properties = feature.properties,
                                        polygon = geoJsonObject
                                    )
                                )
                            }
                        }
                    }
                }
            }
            return lbaGeometryCollection
        }
    }
}
