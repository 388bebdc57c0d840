package app.geohash;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * This creates a GeoHashService from a Context. GeoHashServiceCompanion passes INSTANCE to
 * SingletonHolder.
 */
public final class GeoHashServiceConstructor extends j implements l<Context, GeoHashService> {
    public static final GeoHashServiceConstructor INSTANCE = new GeoHashServiceConstructor();

    public GeoHashServiceConstructor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        if (context != null) {
            return new GeoHashService(context, null);
        }
        // A null context never yields a service: if k.a returns, throw null raises
        // NullPointerException.
        k.a("p1");
        throw null;
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(GeoHashService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
