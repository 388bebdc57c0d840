package app.api.config;

import nl.talririx.models.data.config.Config;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \u00072\u00020\u0001:\u0001\u0007J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\b"}, d2 = {"Lnl/talririx/interfaces/config/ConfigApiService;", "", "getConfig", "Lretrofit2/Call;", "Lnl/talririx/models/data/config/Config;", "modifiedSince", "", "Companion", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public interface ConfigApi {
    public static final Companion companion = Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }

    @GET("9.7/android")
    Call<Config> getConfig(@Header("If-Modified-Since") String modifiedSince);
}
