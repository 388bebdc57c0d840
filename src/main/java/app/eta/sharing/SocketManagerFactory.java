package app.eta.sharing;

import android.content.Context;

import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Constructor reference that builds an EtaSharingSocketManager from a Context. The Companion
 * singleton holder is given it, and a null context is refused.
 */
public final class SocketManagerFactory extends j implements l<Context, EtaSharingSocketManager> {
    public static final SocketManagerFactory INSTANCE = new SocketManagerFactory();

    public SocketManagerFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(EtaSharingSocketManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final EtaSharingSocketManager invoke(Context context) {
        if (context != null) {
            return new EtaSharingSocketManager(context, (s0.v.c.f) null);
        }
        k.a("p1");
        throw null;
    }
}
