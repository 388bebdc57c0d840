package app.location.callbacks;

import android.location.Location;

import landeto.cits.sdk.core.service.task.CITSGPSTask;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class LocationChangedLambda extends l implements s0.v.b.l<x1.d.a.a<CITSGPSTask>, o> {
    public final GpsLocationListener owner;
    public final Location value;

    public LocationChangedLambda(GpsLocationListener owner, Location location) {
        super(1);
        this.owner = owner;
        value = location;
    }

    // Passes the new location on to the enclosing GPS task.
    @Override
    public Object invoke(Object p1) {
        // A null receiver stops here with a NullPointerException, so onLocationChanged is never
        // reached.
        if ((x1.d.a.a) p1 == null) {
            k.a("receiver$0");
            throw null;
        }
        // Delivers the Location captured at construction, the same one on every call.
        owner.this$0.onLocationChanged(value);
        return o.a;
    }
}
