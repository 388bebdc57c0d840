package app.roadinfo;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

/**
 * Function object for RoadInfoService's constructor. getName and getSignature report it by its JVM
 * name "<init>" and a descriptor taking a Context and returning void.
 */
public final class RoadInfoConstructor extends j implements l<Context, RoadInfoService> {
    public static final RoadInfoConstructor INSTANCE = new RoadInfoConstructor();

    public RoadInfoConstructor() {
        super(1);
    }

    @Override
    public RoadInfoService invoke(Context context) {
        return new RoadInfoService(context, null);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(RoadInfoService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
