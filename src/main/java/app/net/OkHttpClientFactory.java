package app.net;

import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.models.data.SessionCookieJar;

import s0.v.b.a;
import s0.v.c.l;

import w1.c0;

public final class OkHttpClientFactory extends l implements a<c0> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    /**
     * Each call builds a new client, so callers that need one shared instance must cache it.
     */
    @Override
    public final c0 invoke() {
        c0.b builder = new c0.b();
        builder.w = false;
        builder.a(15000, TimeUnit.MILLISECONDS);
        builder.b(15000, TimeUnit.MILLISECONDS);
        builder.c(15000, TimeUnit.MILLISECONDS);
        builder.v = true;
        // Each client gets its own new SessionCookieJar.
        builder.i = new SessionCookieJar();
        return new c0(builder);
    }
}
