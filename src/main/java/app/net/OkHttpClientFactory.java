/*
 * Builds the OkHttpClient used by ServiceHttpClient, whose lazy field calls invoke once on first
 * use and shares the result. The client has 15-second connect, read and write timeouts, does not
 * retry failed connections, follows redirects and keeps cookies in a SessionCookieJar.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.SessionCookieJar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        builder.followRedirects(true);
        builder.cookieJar(new SessionCookieJar());
        return new OkHttpClient(builder);
    }
}
