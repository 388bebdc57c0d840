package app.data.cits.geojson;

import android.location.Location;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the place of a C-ITS event from its GeoJSON geometry: a Point, or the first position of a
 * LineString or Polygon (coordinates are [longitude, latitude]).
 */
public final class GeoJsonUtil {
    private GeoJsonUtil() {
    }

    /** The location of the geometry, or null when it holds none. */
    public static Location toLocation(JSONObject geoJSON) {
        if (geoJSON == null) {
            return null;
        }
        JSONObject geometry = geoJSON.optJSONObject("geometry");
        JSONArray position = geometry != null ? geometry.optJSONArray("coordinates") : geoJSON.optJSONArray("coordinates");
        // Nested arrays (LineString, Polygon): take the first position.
        while (position != null && position.length() > 0 && position.optJSONArray(0) != null) {
            position = position.optJSONArray(0);
        }
        if (position == null || position.length() < 2) {
            return null;
        }
        Location location = new Location("cits");
        location.setLongitude(position.optDouble(0));
        location.setLatitude(position.optDouble(1));
        return location;
    }
}
