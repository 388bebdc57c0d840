/*
 * Builds one OkHttpClient on demand, with a 5-second connect timeout, 3-second read and write
 * timeouts and the SessionCookieJar, and gives that same client to every caller.
 */
package nl.talririx.earlywarning.network;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.SessionCookieJar;

import okhttp3.OkHttpClient;

public final class OkHttpClientManager {

    public final static OkHttpClientManager INSTANCE = new OkHttpClientManager();

    public final static long CONNECTION_TIME_OUT = 5000;
    public final static long READ_TIME_OUT = 3000;

    public static OkHttpClient okHttpClientInstance = null;

    public final OkHttpClient getInstance() {

        // Built on the first call; later calls return the stored client, so cookies and connection
        // settings are shared by every caller of getInstance.
        if (okHttpClientInstance == null) {
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.connectTimeout(CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS);
            okBuilder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
            okBuilder.writeTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
            okBuilder.cookieJar(SessionCookieJar.INSTANCE);
            okHttpClientInstance = okBuilder.build();
        }
        return okHttpClientInstance;


    }


}
