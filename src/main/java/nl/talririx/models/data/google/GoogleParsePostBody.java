package nl.talririx.models.data.google;

import com.google.gson.annotations.SerializedName;

/**
 * The auth data of a Google login: the Google identity under "google".
 */
public class GoogleParsePostBody {
    @SerializedName("google")
    private GoogleParsePostUser googleParsePostUser;

    public GoogleParsePostUser getGoogleParsePostUser() {
        return googleParsePostUser;
    }

    public void setGoogleParsePostUser(GoogleParsePostUser googleParsePostUser) {
        this.googleParsePostUser = googleParsePostUser;
    }
}
