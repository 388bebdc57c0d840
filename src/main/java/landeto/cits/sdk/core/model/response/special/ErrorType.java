package landeto.cits.sdk.core.model.response.special;

import org.json.JSONException;
import org.json.JSONObject;

/** An error the C-ITS server reports: its code and message. */
public class ErrorType {
    public final String code;
    public final String message;

    public ErrorType(JSONObject json) throws JSONException {
        JSONObject info = json.has("info") ? json.getJSONObject("info") : json;
        code = info.optString("code", null);
        message = info.optString("message", null);
    }
}
