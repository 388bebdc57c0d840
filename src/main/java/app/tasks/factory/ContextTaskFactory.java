package app.tasks.factory;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

public final class ContextTaskFactory extends j implements l<Context, FlitsBackgroundService> {
    public static final ContextTaskFactory INSTANCE = new ContextTaskFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(FlitsBackgroundService.class);
    }

    @Override
    public final String getSignature() {
        // Name and signature describe the FlitsBackgroundService constructor that takes a Context;
        // keep them in step with that constructor.
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object originalCaller) {
        Context p1 = (Context) originalCaller;
        // A null Context never returns a service, because the call ends in a throw.
        if (p1 != null) {
            return new FlitsBackgroundService(p1, null);
        }
        k.a("p1");
        throw null;
    }

    public ContextTaskFactory() {
        super(1);
    }
}
