package landeto.cits.sdk.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

import landeto.cits.sdk.core.extensions.String_ExtensionsKt;
import landeto.cits.sdk.core.model.enums.OBUProxyMessageType;

/**
 * Wraps messages for the OBU proxy and unwraps its messages: {"obuType": type, "payload": the
 * message in Base64}.
 */
public final class OBUProxyWrapperUtil {
    private OBUProxyWrapperUtil() {
    }

    public static String wrapMessage(String message, OBUProxyMessageType type) {
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put("obuType", type.getType());
            wrapper.put("payload", String_ExtensionsKt.toBase64(message));
            return wrapper.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The message inside a proxy wrapper, or null when it is not one. */
    public static String unwrapAsString(String message) {
        if (message == null) {
            return null;
        }
        try {
            JSONObject wrapper = new JSONObject(message);
            String payload = wrapper.optString("payload", null);
            return payload != null ? String_ExtensionsKt.fromBase64(payload) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject unwrapAsJSONObject(String message) {
        String unwrapped = unwrapAsString(message);
        if (unwrapped == null) {
            return null;
        }
        try {
            return new JSONObject(unwrapped);
        } catch (JSONException e) {
            return null;
        }
    }
}
