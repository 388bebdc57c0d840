/*
 * OkHttp interceptor that treats the body of each successful response as gzip data. It forwards
 * the request, opens the body through AppUtils.openGzipStream, reads everything that stream yields
 * into memory, and returns a rebuilt response whose new body keeps the original content type.
 * Unsuccessful responses are returned unchanged.
 */
package app.network;

import app.utils.AppUtils;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

public final class GzipInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        ResponseBody newBody = null;
        if (chain != null) {
            Response response = ((RealInterceptorChain) chain).proceed(((RealInterceptorChain) chain).request());
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            // Only successful responses are rewritten. Error responses pass through with their
            // original body still open.
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                try {
                    InputStream rawStream = responseBody != null ? responseBody.byteStream() : null;
                    InputStream openGzipStream = rawStream != null ? AppUtils.INSTANCE.openGzipStream(rawStream) : null;
                    // The body is fetched a second time only to get its media type, which the new
                    // body reuses.
                    ResponseBody originalBody = response.body();
                    MediaType contentType = originalBody != null ? originalBody.contentType() : null;
                    Response.Builder builder = new Response.Builder(response);
                    // With no body, newBody stays null, so the rebuilt response carries no body.
                    if (openGzipStream != null) {
                        try {
                            // Reading all bytes lets the decompressed stream be closed before
                            // returning, because the new body owns a byte array.
                            newBody = ResponseBody.create(contentType, kotlin.io.ByteStreamsKt.readBytes(openGzipStream));
                        } finally {
                            openGzipStream.close();
                        }
                    }
                    builder.body(newBody);
                    response = builder.build();
                    Intrinsics.checkExpressionValueIsNotNull(response, "response.newBuilder()\n  \u2026                 .build()");
                } finally {
                    if (responseBody != null) {
                        responseBody.close();
                    }
                }
            }
            return response;
        }
        // A null chain throws NullPointerException through Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(null, "chain");
        throw null;
    }
}
