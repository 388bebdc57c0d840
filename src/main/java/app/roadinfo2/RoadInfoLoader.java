package app.roadinfo2;

import android.content.Context;
import android.location.Location;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class RoadInfoLoader extends l implements s0.v.b.l<x1.d.a.a<RoadInfoManager>, o> {
    public final Context context;
    public final s0.v.b.l callback;
    public final Location location;
    public final Location previousLocation;

    @Override
    public Object invoke(Object obj) {
        x1.d.a.a ankoContext = (x1.d.a.a) obj;
        if (ankoContext == null) {
            k.a("$receiver");
            throw null;
        }

        // The request runs on the thread that invokes this action.
        RoadInfoResult result = RoadInfoManager.INSTANCE.getRoadInfo(context, location, previousLocation);
        // The result reaches the callback only through RoadInfoResultAction, handed with the
        // receiver to x1.d.a.b.a.
        x1.d.a.b.a(ankoContext, new RoadInfoResultAction(this, result));
        return o.a;
    }

    public RoadInfoLoader(Context context, Location location, Location location2, s0.v.b.l lVar) {
        super(1);
        this.context = context;
        this.location = location;
        this.previousLocation = location2;
        this.callback = lVar;
    }
}
