package nl.talririx.models.data.google;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the backend's Google login request: {"authData": {"google": {...}}}.
 */
public class GoogleFmParseRequestBody {
    @SerializedName("authData")
    private GoogleParsePostBody googleParsePostBody;

    public GoogleParsePostBody getGoogleParsePostBody() {
        return googleParsePostBody;
    }

    public void setGoogleParsePostBody(GoogleParsePostBody googleParsePostBody) {
        this.googleParsePostBody = googleParsePostBody;
    }
}
