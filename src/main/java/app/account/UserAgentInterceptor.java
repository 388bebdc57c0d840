/*
 * OkHttp interceptor that rewrites every outgoing request. It drops any User-Agent header the
 * request carries, lets ServiceHttpClient.addAppHeaders add the app's headers using the stored
 * context, and sends the rebuilt request down the chain.
 */
package app.account;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.net.ServiceHttpClient;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.removeHeader("User-Agent");
        ServiceHttpClient.addAppHeaders(requestBuilder, this.context);
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }
}
