/*
 * Adds the stretches of a route's GPS path that lie inside an environmental zone polygon to that
 * route. A quick geohash overlap test comes first, and the full point-by-point walk runs only when
 * the route's coarse geohashes share at least one with the zone. Matching runs are appended to
 * route.paths, so calling this again adds to what is already stored.
 */
package app.alert;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.geo.EnvironmentalZone;
import lib.geometry.GeoUtils;
import ch.hsr.geohash.GeoHash;
import app.navigation.routeparts.RouteAnalyzer;

public final class RouteZoneFilter {

    public static void clipRouteToZone(RouteAnalyzer route, EnvironmentalZone zone) {
        Set<GeoHash> sharedGeoHashes = new LinkedHashSet<>(route.coarseGeoHashes);
        sharedGeoHashes.retainAll(zone.geoHashes);
        if (sharedGeoHashes.isEmpty()) {
            return;
        }

        Iterable<LatLng> gpsPath = route.route.getGpsPath();
        route.paths.addAll(findIntersectingWay(gpsPath, zone.polygon));
    }

    // Splits the path into runs of consecutive points inside the polygon and keeps runs longer than 5 points
    private static List<List<LatLng>> findIntersectingWay(Iterable<LatLng> path, List<LatLng> polygon) {
        List<List<LatLng>> routeParts = new ArrayList<>();
        List<LatLng> latLngPart = new ArrayList<>();
        boolean inside = false;

        for (LatLng latLng : path) {
            if (!GeoUtils.containsLocation(latLng, polygon, true)) {
                // Leaving the polygon closes the current run, and the next point inside starts a
                // new list.
                inside = false;
            } else if (inside) {
                latLngPart.add(latLng);
            } else {
                latLngPart = new ArrayList<>();
                routeParts.add(latLngPart);
                latLngPart.add(latLng);
                inside = true;
            }
        }

        List<List<LatLng>> result = new ArrayList<>();
        for (List<LatLng> part : routeParts) {
            // Only runs of six or more points are kept, so a run of exactly five points is
            // dropped.
            if (part.size() > 5) {
                result.add(part);
            }
        }
        return result;
    }
}
