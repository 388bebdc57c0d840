package app.launch2;

import android.content.Context;

import s0.v.c.z;

/**
 * This constructor reference is given to the singleton holder to build a ContextLaunchTask from a
 * context. getName and getSignature describe that constructor.
 */
public final class ContextLaunchTaskFactory extends s0.v.c.j implements s0.v.b.l<Context, ContextLaunchTask> {
    public static final ContextLaunchTaskFactory INSTANCE = new ContextLaunchTaskFactory();

    public ContextLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(ContextLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final ContextLaunchTask invoke(Context context) {
        // A null context never reaches the constructor.
        if (context != null) {
            return new ContextLaunchTask(context, null);
        }
        s0.v.c.k.a("p1");
        throw null;
    }
}
