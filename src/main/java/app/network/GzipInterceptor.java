package app.network;

import app.utils.AppUtils;

import java.io.InputStream;

import s0.v.c.k;

import w1.a0;
import w1.h0;
import w1.j0;
import w1.o0.h.f;
import w1.z;

public final class GzipInterceptor implements z {
    @Override
    public h0 intercept(z.a chain) {
        j0 newBody = null;
        if (chain != null) {
            h0 response = ((f) chain).a(((f) chain).e);
            k.a((Object) response, "response");
            // Only when this check passes is the body swapped for the stream from openGzipStream;
            // other responses are returned unchanged.
            if (response.b()) {
                j0 responseBody = response.g;
                InputStream rawStream = responseBody != null ? responseBody.a() : null;
                InputStream openGzipStream = rawStream != null ? AppUtils.INSTANCE.openGzipStream(rawStream) : null;
                j0 originalBody = response.g;
                a0 contentType = originalBody != null ? originalBody.d() : null;
                h0.a builder = new h0.a(response);
                // A response without a body is rebuilt with no body; otherwise the original
                // content type is kept.
                if (openGzipStream != null) {
                    newBody = j0.a(contentType, m1.z.a.a(openGzipStream));
                }
                builder.g = newBody;
                response = builder.a();
                k.a((Object) response, "response.newBuilder()\n  \u2026                 .build()");
            }
            return response;
        }
        k.a("chain");
        throw null;
    }
}
