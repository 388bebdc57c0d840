package app.common.extensions;

import android.content.res.Resources;
import android.location.Location;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.List;

import app.utils.AppUtils;
import ch.hsr.geohash.GeoHash;
import kotlin.jvm.functions.Function3;

/**
 * Location, path and size helpers that the route-progress code calls as extension functions; the
 * geometry itself is AppUtils'.
 */
public final class Extensions {

    private Extensions() {
    }

    /** Whether the location lies within maxDistance metres of the path. */
    public static boolean isOnPath(Location location, List<LatLng> path, double maxDistance) {
        return AppUtils.isOnPathLatLng(AppUtils.toLatLng(location), path, maxDistance);
    }

    public static boolean isOnPathLatLng(LatLng point, List<LatLng> path, double maxDistance) {
        return AppUtils.isOnPathLatLng(point, path, maxDistance);
    }

    /**
     * Whether the point, heading along bearing, lies on the path and runs its way. In defaults, 4 takes
     * maxDistance as 30 metres and 8 maxBearingDifference as 45 degrees (AppUtils' 2 and 4).
     */
    public static boolean isOnPathAndDirectionLatLng(LatLng point, float bearing, List<LatLng> path,
                                                     double maxDistance, Float maxBearingDifference, int defaults) {
        Location location = AppUtils.toLocation(point);
        location.setBearing(bearing);
        return AppUtils.isOnPathAndDirection(location, path, maxDistance, maxBearingDifference, (defaults & 12) >> 1);
    }

    /** Whether any of the geohashes lies within one of the others (the same cell or inside it). */
    public static boolean anyWithin(Collection<GeoHash> geoHashes, Collection<GeoHash> others) {
        for (GeoHash geoHash : geoHashes) {
            for (GeoHash other : others) {
                if (geoHash.within(other)) return true;
            }
        }
        return false;
    }

    public static Location toLocation(LatLng latLng) {
        return AppUtils.toLocation(latLng);
    }

    public static float trueBearingToLatLng(LatLng from, LatLng to) {
        return AppUtils.trueBearingToLatLng(from, to);
    }

    /** Runs the block with the three values when none is null; null otherwise. */
    public static <A, B, C, R> R applyIfAllNonNull3(A a, B b, C c, Function3<? super A, ? super B, ? super C, ? extends R> block) {
        return AppUtils.applyIfAllNonNull3(a, b, c, block);
    }

    /** The value in dp as whole pixels of this screen. */
    public static int toDpInt(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics()));
    }
}
