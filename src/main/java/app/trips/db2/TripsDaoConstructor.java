package app.trips.db2;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Function object that builds a TripsDao from a Context. The TripsDao companion singleton holder
 * is built with it.
 */
public final class TripsDaoConstructor extends j implements l<Context, TripsDao> {

    public static final TripsDaoConstructor INSTANCE = new TripsDaoConstructor();

    public TripsDaoConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(TripsDao.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the TripsDao constructor that takes a Context and returns void.
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final TripsDao invoke(Context context) {
        if (context != null) {
            return new TripsDao(context);
        }
        k.a("p1");
        throw null;
    }
}
