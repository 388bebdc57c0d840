package nl.talririx.fmcore.data.model;

import android.location.Location;

import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.Geometry;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Polygon;
import com.google.android.gms.maps.model.LatLng;

import app.geo.ZonePolygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR2\u0010\t\u001a&\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b \f*\u0012\u0012\f\u0012\n \f*\u0004\u0018\u00010\u000b0\u000b\u0018\u00010\r0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0013\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\b\u00a8\u0006\u0019", d2 = {"Lnl/talririx/fmcore/data/model/Province;",
        "", "feature", "Lcom/cocoahero/android/geojson/Feature;", "(Lcom/cocoahero/android/geojson/Feature;)V", "code",
        "", "getCode", "()Ljava/lang/String;", "customPolygons", "",
        "Lnl/talririx/fmcore/data/polygon/CustomPolygon;", "kotlin.jvm.PlatformType", "", "maxLat", "", "maxLng",
        "minLat", "minLng", "name", "getName", "isLocationInside", "", "location", "Landroid/location/Location;",
        "fmcore_release"}, mv = {1, 1, 16})
public final class Province {
    public final List<ZonePolygon> customPolygons;
    public final String code;
    public final String name;
    public final double minLat;
    public final double minLng;
    public final double maxLat;
    public final double maxLng;

    public Province(Feature feature) {
        try {
            if (feature != null) {
                ArrayList polygons = new ArrayList();
                Geometry geometry = feature.getGeometry();
                if (geometry instanceof MultiPolygon) {
                    for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
                        polygons.add(new ZonePolygon(polygon));
                    }
                } else if (geometry instanceof Polygon) {
                    polygons.add(new ZonePolygon((Polygon) geometry));
                }
                this.customPolygons = polygons;
                String codeValue = feature.getProperties().getString("code");
                Intrinsics.checkExpressionValueIsNotNull(codeValue, "feature.properties.getString(\"code\")");
                this.code = codeValue;
                String nameValue = feature.getProperties().getString("name");
                Intrinsics.checkExpressionValueIsNotNull(nameValue, "feature.properties.getString(\"name\")");
                this.name = nameValue;
                List<ZonePolygon> list = this.customPolygons;
                Intrinsics.checkExpressionValueIsNotNull(list, "customPolygons");
                ArrayList allPoints = new ArrayList();
                for (ZonePolygon customPolygon : list) {
                    Intrinsics.checkExpressionValueIsNotNull(customPolygon, "it");
                    ArrayList polygonPoints = new ArrayList();
                    for (ZonePolygon.Area area : customPolygon.areas) {
                        polygonPoints.addAll(area.points);
                    }
                    kotlin.collections.CollectionsKt.addAll(allPoints, polygonPoints);
                }
                List<LatLng> points = allPoints;
                ArrayList latitudes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
                for (LatLng latLng : points) {
                    latitudes.add(Double.valueOf(latLng.latitude));
                }
                Iterable latitudeValues = latitudes;
                ArrayList longitudes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
                for (LatLng latLng : points) {
                    longitudes.add(Double.valueOf(latLng.longitude));
                }
                Iterable longitudeValues = longitudes;
                Double lowestLat = CollectionsKt.minOrNull((Iterable<Double>) latitudeValues);
                this.minLat = lowestLat != null ? lowestLat.doubleValue() : 0.0d;
                Double lowestLng = CollectionsKt.minOrNull((Iterable<Double>) longitudeValues);
                this.minLng = lowestLng != null ? lowestLng.doubleValue() : 0.0d;
                Double highestLat = CollectionsKt.maxOrNull((Iterable<Double>) latitudeValues);
                this.maxLat = highestLat != null ? highestLat.doubleValue() : 0.0d;
                Double highestLng = CollectionsKt.maxOrNull((Iterable<Double>) longitudeValues);
                this.maxLng = highestLng != null ? highestLng.doubleValue() : 0.0d;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "feature");
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isLocationInside(Location location) {
        boolean inside = false;
        if (location != null) {
            if (!(location.getLatitude() < this.minLat) && !(location.getLatitude() > this.maxLat) && !(location.getLongitude() < this.minLng) && !(location.getLongitude() > this.maxLng)) {
                List<ZonePolygon> list = this.customPolygons;
                Intrinsics.checkExpressionValueIsNotNull(list, "customPolygons");
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (((ZonePolygon) iterator.next()).contains(location)) {
                            inside = true;
                            break;
                        }
                    }
                }
            }
            return inside;
        }
        Intrinsics.checkNotNullParameter(null, "location");
        throw null;
    }

    // Rethrows checked exceptions (e.g. from the JSON properties) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
