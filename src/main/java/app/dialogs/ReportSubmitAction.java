/*
 * Two-argument callback that checks that points and then report are non-null. It then asks the
 * ReportAvoidanceTask instance for its context to avoid that report along those points.
 */
package app.dialogs;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import app.avoidance.ReportAvoidanceTask;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Context context;

    @Override
    public Object invoke(Object pointsObject, Object reportObject) {
        List<LatLng> points = (List<LatLng>) pointsObject;
        BaseReport report = (BaseReport) reportObject;
        // Points are checked first, so when both are null the exception names points.
        if (points == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "points");
            throw null;
        } else if (report != null) {
            ((ReportAvoidanceTask) ReportAvoidanceTask.Companion.getInstance(this.context)).onUserWantsToAvoidReport(report, points);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "report");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReportSubmitAction(Context context) {
        super(2);
        this.context = context;
    }
}
