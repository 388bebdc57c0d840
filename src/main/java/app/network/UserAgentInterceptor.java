package app.network;

import app.utils.AppUtils;

import s0.v.c.k;

import w1.f0;
import w1.h0;
import w1.o0.h.f;
import w1.z;

public final class UserAgentInterceptor implements z {
    @Override
    public h0 intercept(z.a chain) {
        if (chain != null) {
            f realChain = (f) chain;
            f0 request = realChain.e;
            if (request != null) {
                f0.a builder = new f0.a(request);
                // The version arguments are fixed here, so every request through this interceptor
                // carries the same User-Agent.
                String buildUserAgent = AppUtils.INSTANCE.buildUserAgent("9.20", 678);
                builder.c.c("User-Agent", buildUserAgent);
                h0 response = realChain.a(builder.a());
                k.a((Object) response, "chain.proceed(it.newBuil\u2026                .build())");
                k.a((Object) response, "chain.request().let {\n  \u2026          .build())\n    }");
                return response;
            }
            // A null request ends in a NullPointerException.
            throw null;
        }
        k.a("chain");
        throw null;
    }
}
