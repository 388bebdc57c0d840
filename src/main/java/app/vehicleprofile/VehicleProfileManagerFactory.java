package app.vehicleprofile;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

public final class VehicleProfileManagerFactory extends j implements l<Context, VehicleProfileManager> {
    public static final VehicleProfileManagerFactory INSTANCE = new VehicleProfileManagerFactory();

    public VehicleProfileManagerFactory() {
        super(1);
    }

    @Override
    public final f getOwner() {
        return z.a(VehicleProfileManager.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        // JVM descriptor form: one Context parameter, void return.
        return "<init>(Landroid/content/Context;)V";
    }

    @Override // s0.v.b.l
    public final VehicleProfileManager invoke(Context context) {
        if (context != null) {
            return new VehicleProfileManager(context, null);
        }
        // A null context never reaches the constructor; if k.a returns, throw null raises a
        // NullPointerException.
        k.a("p1");
        throw null;
    }
}
