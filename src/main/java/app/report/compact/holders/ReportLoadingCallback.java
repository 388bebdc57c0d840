/*
 * Runs on an Anko background context and checks whether the report tracked in AvgSpeedState is the
 * holder's current report. Only then does it compute the user's progress along that report's GPS
 * path for the given location. The result, or null, goes into a shared ref, and a
 * ReportProgressUpdater posted to the UI thread reads that ref and updates or hides the views.
 */
package app.report.compact.holders;

import android.location.Location;

import app.cits.RouteProgressKt;
import app.state.AvgSpeedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import nl.talririx.fmcore.data.model.reports.ElneTro;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Computes the average speed check progress in the background and hands the result to the UI thread.
 */
public final class ReportLoadingCallback extends Lambda implements Function1 {
    /**
     * Position for which progress is computed, passed straight to userProgressWithinGpsPath.
     */
    public final Location location;
    /**
     * Gives access to the view holder whose current report is compared and read.
     */
    public final BaseCompactReportViewHolder.LocationHandler owner;

    @Override
    public Object invoke(Object obj) {
        AnkoAsyncContext<BaseCompactReportViewHolder> ankoContext = (AnkoAsyncContext) obj;
        if (ankoContext != null) {
            // Shared with the UI-thread updater, which hides the progress whenever the element
            // stays null.
            Ref.ObjectRef resultRef = new Ref.ObjectRef();
            resultRef.element = null;
            BaseCompactReportViewHolder baseCompactReportViewHolder = this.owner.holder;
            ElneTro elneTro = AvgSpeedState.elneTro;
            // Progress is computed only for the report that AvgSpeedState is tracking, so other
            // reports keep a null result.
            if (elneTro != null && Intrinsics.areEqual(elneTro, baseCompactReportViewHolder.getCurrentReport())) {
                resultRef.element = RouteProgressKt.userProgressWithinGpsPath(this.owner.holder.getCurrentReport().elneTro(), this.location, null);
            }
            // The ref, not a copy of its value, is handed over, so the updater sees whatever was
            // stored above.
            AsyncKt.uiThread(ankoContext, new ReportProgressUpdater(this, resultRef));
            return Unit.INSTANCE;
        }
        // A null context reaches this branch and always throws.
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public ReportLoadingCallback(BaseCompactReportViewHolder.LocationHandler locationHandler, Location location) {
        super(1);
        this.owner = locationHandler;
        this.location = location;
    }
}
