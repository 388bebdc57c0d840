package app.avoidance;

import android.content.Context;

import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Creates a ReportAvoidanceTask from a Context. Only the single static instance is meant to be
 * used.
 */
public final class CompanionFactory extends j implements s0.v.b.l<Context, ReportAvoidanceTask> {


    public static final CompanionFactory instance = new CompanionFactory();

    @Override
    public Object invoke(Object p1) {
        Context obj = (Context) p1;
        if (obj == null) {
            k.a("p1");
            throw null;
        }
        return new ReportAvoidanceTask(obj, null);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(ReportAvoidanceTask.class);
    }

    @Override
    public final String getSignature() {
        // Name and signature describe the ReportAvoidanceTask constructor that takes a Context.
        return "<init>(Landroid/content/Context;)V";
    }

    public CompanionFactory() {
        super(1);
    }
}
