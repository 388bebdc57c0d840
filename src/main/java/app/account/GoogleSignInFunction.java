/*
 * Kotlin two-argument function that takes a Google identity token and user id and sends them to
 * the Parse backend's Google login endpoint. Each call builds its own Retrofit client from the
 * shared HTTP client plus a UserAgentInterceptor, the Gson converter and the Parse base URL from
 * AppConfig. The token and id are nested as user inside post body inside request body, and the
 * request goes out with the device id. The call is enqueued asynchronously with
 * GoogleBackendCallback, which reads this object's activity, isLogin and listener, and invoke
 * returns Unit at once.
 */
package app.account;

import android.app.Activity;

import nl.talririx.models.data.google.GoogleFmParseRequestBody;
import nl.talririx.models.data.google.GoogleParsePostBody;
import nl.talririx.models.data.google.GoogleParsePostUser;
import nl.talririx.models.data.google.GoogleParseResponseBody;

import app.api.parse.ParseApi;
import app.config.AppConfig;
import app.network.UserAgentInterceptor;
import app.ui.account2.AccountActionListener;
import app.utils.LoggerProvider.AppUtils;
import app.net.ServiceHttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GoogleSignInFunction extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final Activity activity;
    public final boolean isLogin;
    public final AccountActionListener listener;

    public GoogleSignInFunction(
            Activity activity,
            boolean isLogin,
            AccountActionListener listener
    ) {
        // Lambda's constructor argument is the arity, 2 here to match Function2.
        super(2);
        this.activity = activity;
        this.isLogin = isLogin;
        this.listener = listener;
    }

    @Override
    public Unit invoke(String token, String id) {
        // A null token or id throws a NullPointerException from checkNotNullParameter before any
        // network work starts.
        if (token == null) {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }

        // Parse API client with the user agent interceptor added to the shared HTTP client
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // newBuilder copies the shared client's settings, so adding the interceptor here leaves
        // the shared client unchanged.
        OkHttpClient.Builder clientBuilder = ServiceHttpClient.httpClient().newBuilder();
        clientBuilder.addInterceptor(new UserAgentInterceptor());
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.baseUrl(AppConfig.getInstance().getParseBaseUrl(activity));
        final ParseApi parseApiService = retrofitBuilder.build().create(ParseApi.class);
        // The device id goes to loginGoogleUser as its own argument, apart from the JSON body.
        String deviceId = AppUtils.getDeviceId(activity);
        GoogleFmParseRequestBody googleJsonObject = new GoogleFmParseRequestBody();
        GoogleParsePostBody googleParsePostBody = new GoogleParsePostBody();
        GoogleParsePostUser googleUser = new GoogleParsePostUser();
        googleUser.setIdentityToken(token);
        googleUser.setUser(id);

        googleParsePostBody.setGoogleParsePostUser(googleUser);
        googleJsonObject.setGoogleParsePostBody(googleParsePostBody);
        Call<GoogleParseResponseBody> call = parseApiService.loginGoogleUser(deviceId, googleJsonObject);
        call.enqueue(new GoogleBackendCallback(this));
        return Unit.INSTANCE;
    }

}
