/*
 * OkHttp interceptor that copies each outgoing request, sets its User-Agent header to a value
 * built by AppUtils.buildUserAgent, and forwards the copy down the chain. The response is returned
 * unchanged.
 */
package app.network;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        if (chain != null) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            if (request != null) {
                Request.Builder builder = new Request.Builder(request);
                // Built again for every request from the same fixed arguments.
                String buildUserAgent = AppUtils.INSTANCE.buildUserAgent("9.20", 678);
                // header() replaces any User-Agent already on the request rather than adding a
                // second one.
                builder.header("User-Agent", buildUserAgent);
                Response response = realChain.proceed(builder.build());
                Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(it.newBuil\u2026                .build())");
                Intrinsics.checkExpressionValueIsNotNull(response, "chain.request().let {\n  \u2026          .build())\n    }");
                return response;
            }
            // A null request reaches throw null, which raises NullPointerException.
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
