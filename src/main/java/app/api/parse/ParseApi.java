package app.api.parse;

import nl.talririx.models.data.google.GoogleFmParseRequestBody;
import nl.talririx.models.data.google.GoogleParseResponseBody;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\0 \t2\u00020\u0001:\u0001\tJ\"\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u00062\b\b\u0001\u0010\u0007\u001a\u00020\bH'\u00a8\u0006\n"}, d2 = {"Lnl/talririx/interfaces/parse/ParseApiService;", "", "loginGoogleUser", "Lretrofit2/Call;", "Lnl/talririx/models/data/google/GoogleParseResponseBody;", "deviceId", "", "googleFmParseRequestBody", "Lnl/talririx/models/data/google/GoogleFmParseRequestBody;", "Companion", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public interface ParseApi {
    public static final Companion companion = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }

    @POST("login")
    Call<GoogleParseResponseBody> loginGoogleUser(@Header("x-device-id") String deviceId, @retrofit2.http.Body GoogleFmParseRequestBody googleFmParseRequestBody);
}
