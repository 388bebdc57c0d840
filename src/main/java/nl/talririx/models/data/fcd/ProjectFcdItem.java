package nl.talririx.models.data.fcd;

import android.content.Context;

import app.alerts.AppPreferences;
import nl.talririx.models.data.preferences.AppPreference;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0013\u0010\u0016\u001a\u00020\u00122\b\u0010\u0017\u001a\u0004\u0018\u00010\u0001H\u0096\u0002J\u000e\u0010\u0018\u001a\u00020\u000b2\u0006\u0010\u0019\u001a\u00020\u001aJ\b\u0010\u001b\u001a\u00020\u000bH\u0016J\b\u0010\u001c\u001a\u00020\u0007H\u0016R*\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u001e\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\u000b@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u0005\u001a\u00020\u0007@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0005\u001a\u00020\u0012@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001d"},
        d2 = {"Lnl/talririx/models/data/fcd/ProjectFcdItem;", "", "jsonObject", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;)V", "<set-?>", "", "", "geoHashes", "getGeoHashes", "()Ljava/util/Set;", "", "interval", "getInterval", "()I", "projectName", "getProjectName", "()Ljava/lang/String;", "", "shouldCount", "getShouldCount", "()Z", "equals", "other", "getTripCount", "context", "Landroid/content/Context;", "hashCode", "toString", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class ProjectFcdItem {
    public String projectName;
    public int interval;
    public Set<String> geoHashes;
    public boolean shouldCount;

    public final String getProjectName() {
        return this.projectName;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final boolean getShouldCount() {
        return this.shouldCount;
    }

    public final Set<String> getGeoHashes() {
        return this.geoHashes;
    }

    public final int getTripCount(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Integer count = AppPreferences.getInt(context, new AppPreference<>("pref_project_trip_count_" + this.projectName, 0));
        return count.intValue() + 1;
    }

    @Override
    public int hashCode() {
        return this.projectName.hashCode() ^ this.interval ^ this.geoHashes.size();
    }

    @Override
    public String toString() {
        return "" + this.projectName + ", " + this.interval + ", " + this.geoHashes.size() + " GeoHashes.";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProjectFcdItem && this.projectName.equals(((ProjectFcdItem) other).projectName) && this.interval == ((ProjectFcdItem) other).interval && this.geoHashes.equals(((ProjectFcdItem) other).geoHashes);
    }

    public ProjectFcdItem(JSONObject jsonObject) {
        super();
        try {
            if (jsonObject == null) {
                Intrinsics.checkNotNullParameter(null, "jsonObject");
                throw null;
            }
            String name = jsonObject.getString("NAME");
            Intrinsics.checkExpressionValueIsNotNull(name, "jsonObject.getString(\"NAME\")");
            this.projectName = name;
            this.interval = jsonObject.getInt("INT");
            boolean shouldCount = false;
            if (jsonObject.has("COUNT") && jsonObject.getBoolean("COUNT")) {
                shouldCount = true;
            }

            this.shouldCount = shouldCount;
            Set<String> hashSet = new LinkedHashSet<>();
            this.geoHashes = hashSet;
            this.geoHashes = new LinkedHashSet<>();
            JSONArray hashes = jsonObject.getJSONArray("GEOHASHES");
            int i = 0;

            for (int length = hashes.length(); i < length; ++i) {
                Set<String> geoHashes = this.geoHashes;
                String hash = hashes.getString(i);
                Intrinsics.checkExpressionValueIsNotNull(hash, "hashes.getString(i)");
                geoHashes.add(hash);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
