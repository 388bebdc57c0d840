/*
 * Writes a computed trajectory progress result into the owner view holder's widgets.
 * TrajectoryProgressLoader creates it after the background calculation and passes it to uiThread,
 * so invoke runs on the UI thread. It reaches every view through loader.holder.owner and does not
 * use the invoke argument. When a result exists and the preference check passes, it shows the
 * progress bar, hides the details text and switches off updates on the distance view. It then
 * writes remaining time, remaining distance and a clamped percentage, using route figures when a
 * route result exists. Otherwise it hides the progress.
 */
package app.report.compact.holders;

import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;
import app.core.util.settings.PreferenceChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.views.DistanceTextView;

/**
 * Update the UI
 */
public final class ProgressResultUpdater extends Lambda<Unit> implements Function1<TrajectViewHolder, Unit> {

    public final BaseTrajectReport.ProgressResult result;
    public final TrajectoryProgressLoader loader;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, which matches the single
     * TrajectViewHolder parameter of Function1.
     */
    public ProgressResultUpdater(TrajectoryProgressLoader loader, BaseTrajectReport.ProgressResult result) {
        super(1);
        this.loader = loader;
        this.result = result;
    }

    @Override
    public Unit invoke(TrajectViewHolder it) {

        // Both conditions must hold. A missing result or a failed preference check goes to
        // hideProgress instead.
        if (result.getHasResult() && PreferenceChecks.filemeldingenEnabled(TrajectViewHolder.getPreferences(loader.holder.owner))) {

            loader.holder.owner.reportViewProgressbar.setVisibility(View.VISIBLE);

            loader.holder.owner.reportViewDetailsText.setVisibility(View.GONE);

            DistanceTextView distanceView = loader.holder.owner.getTrajectViews().getDistanceView();
            if (distanceView != null) {
                // Updates are switched off before the branches below write their own text into
                // this same distance view.
                distanceView.enableUpdates(false);
            }
            // The two branches differ only in which getters they read: the route-specific ones
            // here, the general ones in the else branch.
            if (result.getHasRouteResult()) {

                TextView remainingMinutes = loader.holder.owner.getTrajectViews().getRemainingTimeView();
                // The int cast truncates, so 0.7 minutes becomes 0 and shows end_of_delay, while
                // 5.9 minutes shows as 5.
                remainingMinutes.setText((int)result.getRemainingProgressMinutesForRoute() == 0 ?
                        loader.holder.owner.itemView.getContext().getString(R.string.end_of_delay) :
                        loader.holder.owner.formatString(R.string.another_x_min_no_route, (int)result.getRemainingProgressMinutesForRoute()));

                TextView distanceTextView = loader.holder.owner.getTrajectViews().getDistanceView();
                if (distanceTextView != null) {
                    distanceTextView.setText(loader.holder.owner.formatString(R.string.common_another_x, DistanceFormatter.formatDistance(loader.holder.owner.getContext(), result.getRemainingProgressForRoute(), false, false, false, 28)));
                }

                // Update the Progressbar
                float progressPercentage = (result.getCurrentProgressForRoute() / result.getMaxProgressForRoute()) * 100f;
                // A current of 120 against a max of 100 gives 120 percent. That value is clamped
                // to 100, and the distance text is blanked.
                if (progressPercentage > 100f) {
                    TextView clampedDistanceView = loader.holder.owner.getTrajectViews().getDistanceView();
                    if (clampedDistanceView != null) {
                        clampedDistanceView.setText("");
                    }
                    progressPercentage = 100f;
                }
                loader.holder.owner.reportViewProgressbar.setProgress(progressPercentage);
            } else {

                TextView remainingMinutes = loader.holder.owner.getTrajectViews().getRemainingTimeView();
                remainingMinutes.setText((int)result.getRemainingProgressMinutes() == 0 ?
                        loader.holder.owner.itemView.getContext().getString(R.string.end_of_delay) :
                        loader.holder.owner.itemView.getContext().getString(R.string.another_x_min_no_route, (int)result.getRemainingProgressMinutes()));

                TextView distanceTextView = loader.holder.owner.getTrajectViews().getDistanceView();
                if (distanceTextView != null) {
                    distanceTextView.setText(loader.holder.owner.formatString(R.string.common_another_x, DistanceFormatter.formatDistance(loader.holder.owner.getContext(), result.getRemainingProgress(), false, false, false, 28)));
                }

                // Update the Progressbar
                float progressPercentage = (result.getCurrentProgress() / result.getMaxProgress()) * 100f;
                if (progressPercentage > 100f) {
                    TextView clampedDistanceView = loader.holder.owner.getTrajectViews().getDistanceView();
                    if (clampedDistanceView != null) {
                        // In the non-route branch, an overshoot shows a formatted distance of zero
                        // rather than empty text.
                        clampedDistanceView.setText(loader.holder.owner.formatString(R.string.common_another_x, DistanceFormatter.formatDistance(loader.holder.owner.getContext(), 0f, false, false, false, 28)));
                    }
                    progressPercentage = 100f;
                }
                loader.holder.owner.reportViewProgressbar.setProgress(progressPercentage);
            }
        } else {
            TrajectViewHolder.hideProgress(loader.holder.owner);
        }
        // Unit.INSTANCE is the required return value for Function1<…, Unit>.
        return Unit.INSTANCE;
    }
}
