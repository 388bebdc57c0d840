/*
 * JSON callback: a failure carries a JSON object and a code, and a success carries only the
 * object.
 */
package app.ui.json;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onFailure(JSONObject json, int code);

    void onSuccess(JSONObject json);
}
