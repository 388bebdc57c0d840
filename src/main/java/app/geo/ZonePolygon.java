package app.geo;

import android.location.Location;

import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON polygon of a country or province zone, as rings of LatLng points: the first ring is the
 * outline, the others are holes.
 */
public class ZonePolygon {
    public final List<Area> areas = new ArrayList<>();

    public ZonePolygon(Polygon polygon) {
        for (Ring ring : polygon.getRings()) {
            areas.add(new Area(ring));
        }
    }

    public boolean contains(Location location) {
        if (areas.isEmpty()) {
            return false;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        if (!PolyUtil.containsLocation(point, areas.get(0).points, true)) {
            return false;
        }
        for (int i = 1; i < areas.size(); i++) {
            if (PolyUtil.containsLocation(point, areas.get(i).points, true)) {
                return false;
            }
        }
        return true;
    }

    /** One ring of the polygon. */
    public static class Area {
        public final List<LatLng> points = new ArrayList<>();

        public Area(Ring ring) {
            for (Position position : ring.getPositions()) {
                points.add(new LatLng(position.getLatitude(), position.getLongitude()));
            }
        }
    }
}
