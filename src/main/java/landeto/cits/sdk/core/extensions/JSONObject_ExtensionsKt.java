package landeto.cits.sdk.core.extensions;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0014\u0010\0\u001a\u0004\u0018\u00010\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0001\u001a\u000e\u0010\u0004\u001a\u0004\u0018\u00010\u0002*\u0004\u0018\u00010\u0001\u00a8\u0006\u0005", d2 = {"getStringOrNull",
        "", "Lorg/json/JSONObject;", "key", "toJSONObject", "core_release"}, mv = {1, 1, 13})
public final class JSONObject_ExtensionsKt {
    public static final String getStringOrNull(JSONObject jsonObject, String key) {
        String value = null;
        if (jsonObject == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        } else if (key != null) {
            try {
                if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                    value = jsonObject.getString(key);
                }
            } catch (Exception unused) {
            }
            return value;
        } else {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        }
    }

    public static final JSONObject toJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception unused) {
            return null;
        }
    }
}
