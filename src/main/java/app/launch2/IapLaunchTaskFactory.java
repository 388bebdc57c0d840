package app.launch2;

import android.content.Context;

import s0.v.c.z;

/**
 * This constructor reference is given to the singleton holder to build an IapLaunchTask from a
 * context. getName and getSignature describe that constructor.
 */
public final class IapLaunchTaskFactory extends s0.v.c.j implements s0.v.b.l<Context, IapLaunchTask> {
    public static final IapLaunchTaskFactory INSTANCE = new IapLaunchTaskFactory();

    public IapLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(IapLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    /**
     * A null context never reaches the constructor.
     */
    @Override
    public final IapLaunchTask invoke(Context context) {
        if (context != null) {
            return new IapLaunchTask(context, null);
        }
        s0.v.c.k.a("p1");
        throw null;
    }
}
