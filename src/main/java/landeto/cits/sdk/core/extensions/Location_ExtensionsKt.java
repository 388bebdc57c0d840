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
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "Feature");
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("type", "Point");
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(location.getLongitude());
                jSONArray.put(location.getLatitude());
                jSONObject2.put("coordinates", jSONArray);
                jSONObject.put("geometry", jSONObject2);
                return jSONObject;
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
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "FeatureCollection");
                JSONArray jSONArray = new JSONArray();
                JSONObject jSONObject2 = new JSONObject();
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("type", "LineString");
                JSONArray jSONArray2 = new JSONArray();
                for (Location location : list) {
                    JSONArray jSONArray3 = new JSONArray();
                    jSONArray3.put(location.getLongitude());
                    jSONArray3.put(location.getLatitude());
                    jSONArray2.put(jSONArray3);
                }
                jSONObject3.put("coordinates", jSONArray2);
                jSONObject2.put("geometry", jSONObject3);
                jSONObject2.put("type", "Feature");
                jSONArray.put(jSONObject2);
                jSONObject.put("features", jSONArray);
                return jSONObject;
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
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("lat", latLng.getLat());
                jSONObject.put("lng", latLng.getLng());
                return jSONObject;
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
