package app.avoidance;

import android.content.Context;

import s0.v.c.z;

/**
 * Constructor reference that creates {@link LbaTask} instances.
 */
public final class LbaTaskConstructor extends s0.v.c.j implements s0.v.b.l<Context, LbaTask> {
    public static final LbaTaskConstructor INSTANCE = new LbaTaskConstructor();

    @Override
    public LbaTask invoke(Context context) {
        // The LbaTask constructor ignores its second argument, so null is enough.
        return new LbaTask(context, null);
    }

    public LbaTaskConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        // Name and signature describe the one-argument LbaTask constructor this reference stands
        // for.
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(LbaTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
