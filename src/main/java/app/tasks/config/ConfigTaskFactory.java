package app.tasks.config;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

public final class ConfigTaskFactory extends j implements l<Context, ConfigDownloadTask> {
    /**
     * ConfigDownloadTask.Companion passes this shared instance to SingletonHolder, so there is one
     * factory.
     */
    public static final ConfigTaskFactory INSTANCE = new ConfigTaskFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(ConfigDownloadTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object originalCaller) {
        Context p1 = (Context) originalCaller;
        if (p1 != null) {
            // Each call builds a new ConfigDownloadTask, and a null Context ends in a throw.
            return new ConfigDownloadTask(p1);
        }
        k.a("p1");
        throw null;
    }

    public ConfigTaskFactory() {
        super(1);
    }
}
