/*
 * UI-thread half of the speed-cam load. It hands the list found by LoadSpeedCamsLambda to the
 * owner's AreaReportManager under the "speedCams" key, then calls the request's callback.
 */
package app.alerts;

import app.inarea.AreaReportManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedCamsLambda extends Lambda<Unit> implements Function1<WelreNixRequest, Unit> {
    public final /* synthetic */ LoadSpeedCamsLambda loader;
    public final /* synthetic */ List speedCams;

    public SpeedCamsLambda(LoadSpeedCamsLambda loadSpeedCamsLambda, List speedCams) {
        super(1);
        this.loader = loadSpeedCamsLambda;
        this.speedCams = speedCams;
    }

    @Override
    public Unit invoke(WelreNixRequest it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        AreaReportManager areaReportManager = this.loader.owner.maplet;
        List list = this.speedCams;
        // A null list fails this check before the report manager is touched.
        Intrinsics.checkParameterIsNotNull(list, "speedCams");
        areaReportManager.updateReports(list, "speedCams");
        // The callback runs after updateReports, so anything it triggers already sees the new
        // speed cams.
        this.loader.owner.callback.invoke();
        return Unit.INSTANCE;
    }
}
