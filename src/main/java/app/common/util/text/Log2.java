package app.common.util.text;

import org.json.JSONException;
import org.json.JSONObject;

/** Shared snippets for building messages and request bodies. */
public final class Log2 {
    private Log2() {
    }

    /** A new JSON object holding the one given entry. */
    public static JSONObject newJsonObject(String name, Object value) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(name, value);
        return jsonObject;
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startMessage(String start) {
        return new StringBuilder().append(start);
    }
}
