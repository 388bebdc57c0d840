package app.alerts.map.internal;

import app.cits.RouteProgressKt;
import app.route2.RouteServiceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.views.alerts.v2.map.MapAlertViewProgress;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Background part of the map alert's progress for a stretch report (traffic jam, average speed
 * check): the user's progress along it, on the active route where there is one, goes to
 * TrajectProgressLambda on the main thread.
 */
public final class SettingsWhenHostFragment extends Lambda<Unit> implements Function1<AnkoAsyncContext<MapAlertViewProgress>, Unit> {
    public final MapAlertViewProgress view;
    public final BaseReport report;

    public SettingsWhenHostFragment(MapAlertViewProgress view, BaseReport report) {
        super(1);
        this.view = view;
        this.report = report;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<MapAlertViewProgress> asyncContext) {
        BaseTrajectReport.ProgressResult result = RouteProgressKt.userProgressWithinGpsPath(report.baseTrajectReport(), view.currentLocation,
                ((RouteServiceImpl) RouteServiceImpl.Companion.getInstance(view.getContext())).getActiveRoute());
        AsyncKt.uiThread(asyncContext, new TrajectProgressLambda(this, result));
        return Unit.INSTANCE;
    }
}
