package app.pelvotia;

import kotlin.Metadata;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\0 \b2\u00020\u0001:\u0001\bJ\"\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u00062\b\b\u0001\u0010\u0007\u001a\u00020\u0006H'\u00a8\u0006\t"}, d2 = {"Lnl/talririx/interfaces/elbenia/ElbeNiaApiService;", "", "getElbeNiaAsync", "Lretrofit2/Call;", "Lokhttp3/ResponseBody;", "modifiedSince", "", "url", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public interface ElbeNiaApiService {
    public static final Companion Companion = ElbeNiaApiService.Companion.INSTANCE;

    @GET
    @Streaming
    Call<ResponseBody> getElbeNiaAsync(@Header("If-Modified-Since") String modifiedSince, @Url String url);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
