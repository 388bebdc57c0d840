package app.launch2;

import android.content.Context;

import s0.v.c.z;

/**
 * This constructor reference is given to the singleton holder to build an
 * InformationPopupLaunchTask from a context. getName and getSignature describe that constructor.
 */
public final class InformationPopupLaunchTaskFactory extends s0.v.c.j implements s0.v.b.l<Context, InformationPopupLaunchTask> {
    public static final InformationPopupLaunchTaskFactory INSTANCE = new InformationPopupLaunchTaskFactory();

    public InformationPopupLaunchTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(InformationPopupLaunchTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final InformationPopupLaunchTask invoke(Context context) {
        // Any null context is rejected before construction.
        if (context != null) {
            return new InformationPopupLaunchTask(context, null);
        }
        s0.v.c.k.a("p1");
        throw null;
    }
}
