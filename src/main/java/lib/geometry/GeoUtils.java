package lib.geometry;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

/**
 * Polygon and polyline helpers of the app's logs and zones; the polygon test is the maps utility
 * library's.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** Whether the point lies inside the polygon (along great circles when geodesic). */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        return PolyUtil.containsLocation(point, polygon, geodesic);
    }

    /**
     * Appends one value of an encoded polyline: the value doubled (inverted when negative), in
     * 5-bit chunks from the lowest, each but the last flagged with 0x20, offset by 63.
     */
    public static void encodeValue(long value, StringBuffer result) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (value & 0x1f)) + 63)));
            value >>= 5;
        }
        result.append(Character.toChars((int) (value + 63)));
    }
}
