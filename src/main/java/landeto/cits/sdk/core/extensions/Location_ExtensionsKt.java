package landeto.cits.sdk.core.extensions;

import android.location.Location;

import landeto.cits.sdk.core.model.data.LatLng;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u001a\u0010\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002\u001a\n\u0010\u0004\u001a\u00020\u0001*\u00020\u0003\u001a\n\u0010\u0005\u001a\u00020\u0001*\u00020\u0006\u00a8\u0006\u0007", d2 = {"toFeatureCollection",
        "Lorg/json/JSONObject;", "", "Landroid/location/Location;", "toGeoJson", "toJsonLocation",
        "Lbemobile/cits/sdk/core/model/data/LatLng;", "core_release"}, mv = {1, 1, 13})
public final class Location_ExtensionsKt {
    public static final JSONObject toGeoJson(Location location) {
        try {
            if (location != null) {
                JSONObject feature = new JSONObject();
                feature.put("type", "Feature");
                JSONObject geometry = new JSONObject();
                geometry.put("type", "Point");
                JSONArray coordinates = new JSONArray();
                coordinates.put(location.getLongitude());
                coordinates.put(location.getLatitude());
                geometry.put("coordinates", coordinates);
                feature.put("geometry", geometry);
                return feature;
            }
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static final JSONObject toFeatureCollection(List<? extends Location> list) {
        try {
            if (list != null) {
                JSONObject featureCollection = new JSONObject();
                featureCollection.put("type", "FeatureCollection");
                JSONArray features = new JSONArray();
                JSONObject feature = new JSONObject();
                JSONObject geometry = new JSONObject();
                geometry.put("type", "LineString");
                JSONArray coordinates = new JSONArray();
                for (Location location : list) {
                    JSONArray point = new JSONArray();
                    point.put(location.getLongitude());
                    point.put(location.getLatitude());
                    coordinates.put(point);
                }
                geometry.put("coordinates", coordinates);
                feature.put("geometry", geometry);
                feature.put("type", "Feature");
                features.put(feature);
                featureCollection.put("features", features);
                return featureCollection;
            }
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static final JSONObject toJsonLocation(LatLng latLng) {
        try {
            if (latLng != null) {
                JSONObject jsonLocation = new JSONObject();
                jsonLocation.put("lat", latLng.getLat());
                jsonLocation.put("lng", latLng.getLng());
                return jsonLocation;
            }
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
