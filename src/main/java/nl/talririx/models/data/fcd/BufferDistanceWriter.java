package nl.talririx.models.data.fcd;

import android.location.Location;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u00012\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0006"}, d2 = {"<anonymous>", "Lorg/json/JSONObject;", "kotlin.jvm.PlatformType", "firstLocation", "Landroid/location/Location;", "lastLocation", "invoke"}, mv = {1, 1, 16})
public final class BufferDistanceWriter extends Lambda<JSONObject> implements Function2<Location, Location, JSONObject> {
    public final JSONObject locationData;

    public BufferDistanceWriter(JSONObject jsonObject) {
        super(2);
        this.locationData = jsonObject;
    }

    @Override
    public final JSONObject invoke(Location firstLocation, Location lastLocation) {
        try {
            return this.locationData.put("d", firstLocation.distanceTo(lastLocation));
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
