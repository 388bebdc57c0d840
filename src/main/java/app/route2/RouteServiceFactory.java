package app.route2;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Constructor reference that creates a RouteServiceImpl for a Context.
 */
public final class RouteServiceFactory extends j implements l<Context, RouteServiceImpl> {
    public static final RouteServiceFactory INSTANCE = new RouteServiceFactory();

    @Override
    public RouteServiceImpl invoke(Context context) {
        // A null Context is rejected through k.a before construction. If k.a returns, throw null
        // raises a NullPointerException.
        if (context == null) {
            k.a("p1");
            throw null;
        }
        return new RouteServiceImpl(context, null);
    }

    public RouteServiceFactory() {
        super(1);
    }

    /**
     * getName, getOwner and getSignature describe the referenced RouteServiceImpl constructor that
     * takes a Context.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(RouteServiceImpl.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
