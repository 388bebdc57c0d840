package nl.talririx.models.data.response;

import com.google.gson.annotations.SerializedName;

/** The content of a parking account answer: the access token of a login. */
public final class Content {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() { return accessToken; }
}
