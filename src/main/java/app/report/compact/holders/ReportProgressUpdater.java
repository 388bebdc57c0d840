/*
 * Runs on the UI thread with the view holder and applies the result that ReportLoadingCallback
 * left in the shared ref. When the result has data and location permission is granted, it updates
 * the title distance, the average-speed label and its colours, and the arrow progress bar. In
 * every other case, including a null result, it calls hideProgress on the holder. The average
 * speed comes from AvgSpeedState.checkCount and is compared with the current report's max speed.
 */
package app.report.compact.holders;

import android.view.View;
import android.widget.TextView;

import app.state.AvgSpeedState;
import app.alert.DistanceFormatter;
import app.alert.LocationPermissions;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.CustomArrowProgressBar;
import nl.talririx.views.DistanceTextView;

/**
 * Applies the computed trajectory progress to the report views on the UI thread.
 */
public final class ReportProgressUpdater extends Lambda implements Function1 {
    /**
     * The holder is reached through this chain as owner.owner.holder.
     */
    public final ReportLoadingCallback owner;
    /**
     * Filled in the background before this runs; a null element means the location was not on the
     * tracked report.
     */
    public final Ref.ObjectRef resultRef;

    @Override
    public Object invoke(Object obj) {
        if (((BaseCompactReportViewHolder) obj) != null) {
            BaseTrajectReport.ProgressResult progressResult = (BaseTrajectReport.ProgressResult) this.resultRef.element;
            if (progressResult != null) {
                // Both a real result and granted location permission are required; otherwise the
                // progress views are hidden.
                if (progressResult.getHasResult() && LocationPermissions.isGranted(this.owner.owner.holder.getContext())) {
                    // A value of zero or less hides the average-speed label rather than showing
                    // it.
                    int avgSpeed = AvgSpeedState.checkCount;
                    DistanceTextView distanceView = this.owner.owner.holder.getReportTitleView().getReportTitleDistanceTextView();
                    if (distanceView != null) {
                        // Its own updates are switched off before the computed remaining distance
                        // is written.
                        distanceView.enableUpdates(false);
                        // Remaining progress is rounded down to a multiple of 25 before
                        // formatting, e.g. 1237 / 25 = 49.48, truncated to 49, times 25 = 1225.
                        distanceView.setText(this.owner.owner.holder.formatString(R.string.common_another_x, new Object[]{DistanceFormatter.formatDistance(distanceView.getContext(), ((int) ((progressResult.getRemainingProgress()) / 25) * 25), false, false, false, 28)}));
                    }
                    if (avgSpeed > 0) {
                        NightmodeTextView nightmodeTextView = this.owner.owner.holder.reportViewProgressbarText;
                        nightmodeTextView.setText(this.owner.owner.holder.formatString(R.string.x_kmh_avg, new Object[]{String.valueOf(avgSpeed)}));
                        // Daytime text turns to the warning colour only when the average is above
                        // the max, e.g. 130 against 100; 100 against 100 stays gray.
                        nightmodeTextView.setDayTimeTextColor(avgSpeed > this.owner.owner.holder.getCurrentReport().elneTro().getMaxSpeed() ? R.color.warning_color : R.color.report_text_gray);
                        // The night colour uses the same rule, reversed: white at or below the max
                        // and the warning colour above it.
                        nightmodeTextView.setNightTimeTextColor(avgSpeed <= this.owner.owner.holder.getCurrentReport().elneTro().getMaxSpeed() ? R.color.nightmodeWhite : R.color.warning_color);
                        nightmodeTextView.setVisibility(View.VISIBLE);
                        CustomArrowProgressBar customArrowProgressBar = this.owner.owner.holder.reportViewProgressbar;
                        boolean avgSpeedOK = avgSpeed <= this.owner.owner.holder.getCurrentReport().elneTro().getMaxSpeed();
                        // Colours are recomputed and the bar refreshed only when the speed state
                        // flips, not on every update.
                        if (customArrowProgressBar.speedOk != avgSpeedOK) {
                            customArrowProgressBar.speedOk = avgSpeedOK;
                            customArrowProgressBar.updateColors();
                            customArrowProgressBar.refresh();
                        }
                    } else {
                        TextView textView = this.owner.owner.holder.reportViewProgressbarText;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "reportViewProgressbarText");
                        textView.setVisibility(View.GONE);
                    }
                    // This is the fraction of the trajectory already covered; 0.5 becomes 50
                    // percent below.
                    float currentProgress = progressResult.getCurrentProgress() / progressResult.getMaxProgress();
                    float maxPercent = 100;
                    float percent = currentProgress * maxPercent;
                    // Trajectory completed: clamp the progress and show no remaining distance
                    if (percent >= maxPercent) {
                        // This also replaces the rounded distance written above with zero
                        // remaining.
                        percent = 100.0f;
                        DistanceTextView finishedDistanceView = this.owner.owner.holder.getReportTitleView().getReportTitleDistanceTextView();
                        if (finishedDistanceView != null) {
                            finishedDistanceView.setText(this.owner.owner.holder.formatString(R.string.common_another_x, new Object[]{DistanceFormatter.formatDistance(this.owner.owner.holder.getContext(), 0.0f, false, false, false, 28)}));
                        }
                    }
                    CustomArrowProgressBar customArrowProgressBar = this.owner.owner.holder.reportViewProgressbar;
                    customArrowProgressBar.setProgress(percent);
                    customArrowProgressBar.setVisibility(View.VISIBLE);
                    TextView detailsTextView = this.owner.owner.holder.reportViewDetailsText;
                    Intrinsics.checkExpressionValueIsNotNull(detailsTextView, "reportViewDetailsText");
                    // The details text is hidden while the progress bar is shown, so only one of
                    // them appears.
                    detailsTextView.setVisibility(View.GONE);
                } else {
                    // Reached when there is no result or location permission is missing.
                    BaseCompactReportViewHolder.hideProgress(this.owner.owner.holder);
                }
            } else {
                BaseCompactReportViewHolder.hideProgress(this.owner.owner.holder);
            }
            return Unit.INSTANCE;
        }
        // A null holder always throws here.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ReportProgressUpdater(ReportLoadingCallback reportLoadingCallback, Ref.ObjectRef resultRef) {
        super(1);
        this.owner = reportLoadingCallback;
        this.resultRef = resultRef;
    }
}
