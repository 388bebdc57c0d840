/*
 * Two-argument callback that receives a list of map points and a report and rejects either one
 * when null. It then passes both to the ReportAvoidanceTask instance for its stored context.
 */
package app.dialogs;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import app.avoidance.ReportAvoidanceTask;
import app.singleton.SingletonHolder;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportPointsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Context context;

    @Override
    public Object invoke(Object pointsObject, Object reportObject) {
        // The raw Function2 hands both arguments over as Object; the casts require points first
        // and report second.
        List<LatLng> points = (List<LatLng>) pointsObject;
        BaseReport report = (BaseReport) reportObject;

        if (points == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "points");
            throw null;
        }
        if (report == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "report");
            throw null;
        }

        SingletonHolder taskHolder = ReportAvoidanceTask.Companion;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The task is fetched from the singleton holder on every call, not kept in a field.
        ReportAvoidanceTask task = (ReportAvoidanceTask) taskHolder.getInstance(context);

        // The call's argument order is the reverse of invoke's: report first, then points.
        task.onUserWantsToAvoidReport(report, points);

        return kotlin.Unit.INSTANCE;
    }

    public ReportPointsAction(Context context) {
        super(2);
        this.context = context;
    }
}
