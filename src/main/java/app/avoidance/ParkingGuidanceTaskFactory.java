package app.avoidance;

import android.content.Context;

import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Creates a ParkingGuidanceTask from a Context. Its single static instance is handed to the task's
 * singleton holder.
 */
public final class ParkingGuidanceTaskFactory extends j implements s0.v.b.l<Context, ParkingGuidanceTask> {

    public static final ParkingGuidanceTaskFactory instance = new ParkingGuidanceTaskFactory();

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;

        if (context == null) {
            k.a("p1");
            throw null;
        }

        // The null is the constructor's marker parameter, which the constructor ignores.
        return new ParkingGuidanceTask(context, null);
    }

    public ParkingGuidanceTaskFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        // Name and signature describe the ParkingGuidanceTask constructor that this function
        // stands for.
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(ParkingGuidanceTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
