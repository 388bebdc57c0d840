package nl.talririx.models.data.google;

import com.google.gson.annotations.SerializedName;

/**
 * The Google identity sent to the backend's login: the ID token and the Google user id.
 */
public class GoogleParsePostUser {
    @SerializedName("id_token")
    private String identityToken;
    @SerializedName("id")
    private String user;

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
