/*
 * Runs as the body of an Anko async block. It takes the active route from the route service and
 * computes the user's progress within the report's traffic jam GPS path for the stored location.
 * It then clears the owner's loadingProgress flag and posts a ProgressResultUpdater to the UI
 * thread. The updater reads holder back through this loader, so both fields must be set before
 * invoke runs.
 */
package app.report.compact.holders;

import android.location.Location;

import app.cits.RouteProgressKt;
import app.navigation.routeparts.RouteAnalyzer;
import app.route2.RouteServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class TrajectoryProgressLoader extends Lambda<Unit> implements Function1<AnkoAsyncContext<TrajectViewHolder>, Unit> {

    @Override
    public Unit invoke(AnkoAsyncContext<TrajectViewHolder> $receiver) {
        RouteAnalyzer hereRouteData = RouteServiceImpl.Companion.getInstance(holder.owner.itemView.getContext()).getActiveRoute();
        BaseTrajectReport.ProgressResult routeProgress = RouteProgressKt.userProgressWithinGpsPath(holder.owner.getTrajectReport().trafficJam(), location, hereRouteData);
        // The flag is cleared on the background thread before the UI update is posted.
        holder.owner.loadingProgress = false;
        AsyncKt.uiThread($receiver, new ProgressResultUpdater(this, routeProgress));
        return Unit.INSTANCE;
    }

    /**
     * ProgressResultUpdater reaches every view through this field's owner.
     */
    public final TrajectViewHolder.LocationUpdateHandler holder;
    public final Location location;

    public TrajectoryProgressLoader(TrajectViewHolder.LocationUpdateHandler holder, Location location) {
        super(1);
        this.holder = holder;
        this.location = location;
    }
}
