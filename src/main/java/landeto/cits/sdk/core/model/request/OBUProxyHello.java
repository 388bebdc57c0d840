package landeto.cits.sdk.core.model.request;

import landeto.cits.sdk.core.utils.DateHelper;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lbemobile/cits/sdk/core/model/request/OBUProxyHello;", "", "()V", "Companion", "core_release"}, mv = {1, 1, 13})
public final class OBUProxyHello {
    public static final Companion Companion = new Companion(null);

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/request/OBUProxyHello$Companion;", "", "()V", "getJSONObject", "Lorg/json/JSONObject;", "sessionID", "", "core_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final JSONObject getJSONObject(String sessionID) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 0);
                jsonObject.put("sessionID", sessionID);
                jsonObject.put("timestamp", DateHelper.INSTANCE.getTimestampUTC());
                return jsonObject;
            } catch (Throwable thrown) {
                throw sneakyRethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // The Companion's builder as a static call, the form Kotlin callers use.
    public static JSONObject getJSONObject(String sessionID) {
        return Companion.getJSONObject(sessionID);
    }
}
