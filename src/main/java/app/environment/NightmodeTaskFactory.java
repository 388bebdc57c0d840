package app.environment;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Function object that builds an EnvironmentalZoneLaunchTask from a Context; getName and
 * getSignature describe the constructor taking one Context.
 */
public final class NightmodeTaskFactory extends j implements l<Context, EnvironmentalZoneLaunchTask> {
    public static final NightmodeTaskFactory instance = new NightmodeTaskFactory();

    public NightmodeTaskFactory() {
        super(1);
    }

    @Override
    public final f getOwner() {
        return z.a(EnvironmentalZoneLaunchTask.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context never reaches the constructor; the method ends by throwing.
        if (context != null) {
            return new EnvironmentalZoneLaunchTask(context, null);
        }
        k.a("p1");
        throw null;
    }
}
