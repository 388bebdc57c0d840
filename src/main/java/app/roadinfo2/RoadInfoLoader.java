/*
 * Background body used by RoadInfoManager.fetchRoadInfo: it calls RoadInfoManager.getRoadInfo with
 * the captured context and current and previous locations, then posts the result to the UI thread
 * through RoadInfoResultAction, which invokes the captured callback.
 */
package app.roadinfo2;

import android.content.Context;
import android.location.Location;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoLoader extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final kotlin.jvm.functions.Function1 callback;
    public final Location location;
    public final Location previousLocation;

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext ankoContext = (org.jetbrains.anko.AnkoAsyncContext) obj;
        if (ankoContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        // getRoadInfo blocks on a synchronous OkHttp execute, so it runs here on the doAsync
        // worker and not on the caller's thread.
        RoadInfoResult result = RoadInfoManager.INSTANCE.getRoadInfo(context, location, previousLocation);
        org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new RoadInfoResultAction(this, result));
        return Unit.INSTANCE;
    }

    public RoadInfoLoader(Context context, Location location, Location previousLocation, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.context = context;
        this.location = location;
        this.previousLocation = previousLocation;
        this.callback = callback;
    }
}
