package landeto.cits.sdk.core.model.response.special;

import org.json.JSONException;
import org.json.JSONObject;

/** An error the C-ITS server reports: its code and message. */
public class ErrorType {
    /** The kinds of error the service acts on; the code names one, any other code is ErrorUnknown. */
    public enum TypeOfError {
        ErrorClientUnregistered,
        ErrorUnknown;

        public static TypeOfError fromCode(String code) {
            for (TypeOfError type : values()) {
                if (type.name().equals(code)) {
                    return type;
                }
            }
            return ErrorUnknown;
        }
    }

    public final String code;
    public final String message;

    public ErrorType(JSONObject json) throws JSONException {
        JSONObject info = json.has("info") ? json.getJSONObject("info") : json;
        code = info.optString("code", null);
        message = info.optString("message", null);
    }

    public TypeOfError getTypeOfError() {
        return TypeOfError.fromCode(code);
    }

    public String getErrorMessage() {
        return message;
    }
}
