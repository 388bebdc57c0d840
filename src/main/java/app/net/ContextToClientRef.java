package app.net;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

public final class ContextToClientRef extends j implements l<Context, ServiceHttpClient> {
    public static final ContextToClientRef INSTANCE = new ContextToClientRef();

    public ContextToClientRef() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(ServiceHttpClient.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a constructor that takes a Context and returns void.
        return "<init>(Landroid/content/Context;)V";
    }

    /**
     * A null context never reaches the constructor. Each call builds a new ServiceHttpClient.
     */
    @Override
    public ServiceHttpClient invoke(Context context) {
        if (context != null) {
            return new ServiceHttpClient(context, null);
        }
        k.a("p1");
        throw null;
    }
}
