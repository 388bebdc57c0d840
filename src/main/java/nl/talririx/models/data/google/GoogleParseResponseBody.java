package nl.talririx.models.data.google;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a Google login: the session of the signed-in user.
 */
public class GoogleParseResponseBody {
    @SerializedName("objectId")
    private String objectId;
    @SerializedName("sessionToken")
    private String sessionToken;

    public String getObjectId() {
        return objectId;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
