package app.report.compact.holders;

import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.location.LocationBusHub;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.views.DistanceTextView;

/**
 * The compact row of a stretch report (a traffic jam). While the row is on screen, each location
 * update computes the user's progress along the jam (TrajectoryProgressLoader) and shows it with the
 * distance and the minutes of delay left (ProgressResultUpdater).
 */
public class TrajectViewHolder extends BaseCompactReportViewHolder implements View.OnAttachStateChangeListener {

    /** The views the progress along the stretch is written into. */
    public static final class TrajectViews {
        public final DistanceTextView distanceView;
        public final TextView remainingTimeView;

        public TrajectViews(DistanceTextView distanceView, TextView remainingTimeView) {
            this.distanceView = distanceView;
            this.remainingTimeView = remainingTimeView;
        }

        public DistanceTextView getDistanceView() {
            return distanceView;
        }

        public TextView getRemainingTimeView() {
            return remainingTimeView;
        }
    }

    /** Starts a progress computation for each location, one at a time. */
    public static final class LocationUpdateHandler implements rx.functions.Action1<Location> {
        public final TrajectViewHolder owner;

        public LocationUpdateHandler(TrajectViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public void call(Location location) {
            // A fix that comes while the previous one is being computed is skipped.
            if (owner.loadingProgress) {
                return;
            }
            owner.loadingProgress = true;
            org.jetbrains.anko.AsyncKt.doAsync(owner, null, new TrajectoryProgressLoader(this, location));
        }
    }

    /** Set while a progress computation runs (TrajectoryProgressLoader clears it). */
    public volatile boolean loadingProgress;

    public TrajectViewHolder(ViewGroup parent) {
        super(parent);
        itemView.addOnAttachStateChangeListener(this);
    }

    public final TrajectViews getTrajectViews() {
        return new TrajectViews(getReportTitleView().getReportTitleDistanceTextView(), reportViewProgressbarText);
    }

    public final BaseReport getTrajectReport() {
        return getCurrentReport();
    }

    /** A jam has no location of its own (only its path): the distance in the title is to its start. */
    @Override
    public void onBind() {
        DistanceTextView distanceView = getReportTitleView().getReportTitleDistanceTextView();
        if (distanceView != null && getCurrentCompactReportConfig().getHasDistanceInTitle()) {
            distanceView.setDistanceLocation(getTrajectReport().baseTrajectReport().getStartLocation());
        }
    }

    public static SharedPreferences getPreferences(TrajectViewHolder holder) {
        return PreferenceManager.getDefaultSharedPreferences(holder.getContext());
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        subscriptionManager.subscriptions.add(LocationBusHub.getBus250M().subscribe(new LocationUpdateHandler(this)));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        subscriptionManager.unsubscribeAll();
    }
}
