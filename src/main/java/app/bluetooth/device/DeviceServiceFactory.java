package app.bluetooth.device;

import android.content.Context;

import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

public final class DeviceServiceFactory extends j implements l<Context, DeviceService> {
    public static final DeviceServiceFactory INSTANCE = new DeviceServiceFactory();

    /**
     * A null context never yields a service: throw null raises a NullPointerException.
     */
    @Override
    public Object invoke(Object o) {
        Context context = (Context) o;
        if (context != null) {
            return new DeviceService(context, null);
        }
        k.a("p1");
        throw null;
    }

    public DeviceServiceFactory() {
        super(1);
    }

    /**
     * The name and signature describe the DeviceService constructor taking a Context.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(DeviceService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
