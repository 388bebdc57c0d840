package h.a.e.launch;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Function object that builds a LaunchManagerImpl from a Context; its name, owner and signature
 * describe that one-argument constructor.
 */
public final class LaunchManagerConstructor extends j implements l<Context, LaunchManagerImpl> {
    public static final LaunchManagerConstructor INSTANCE = new LaunchManagerConstructor();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(LaunchManagerImpl.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    public LaunchManagerConstructor() {
        super(1);
    }

    @Override
    public final LaunchManagerImpl invoke(Context context) {
        Context ctx = context;
        // A null context never builds an instance, because this branch ends in a throw.
        if (ctx != null) {
            return new LaunchManagerImpl(ctx, null);
        }
        k.a("p1");
        throw null;
    }
}
