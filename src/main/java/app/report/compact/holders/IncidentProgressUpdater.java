/*
 * Applies, on the UI thread, the path position that IncidentLocationHandler found to its incident
 * holder. Given a pair, it writes the remaining distance into the title, fills the arrow progress
 * bar and hides the details text. Given null, it calls resetProgressViews, which hides the bar and
 * shows the details again.
 */
package app.report.compact.holders;

import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.CustomArrowProgressBar;
import nl.talririx.views.DistanceTextView;


public final class IncidentProgressUpdater extends Lambda<Unit> implements Function1<IncidentCompactViewHolder, Unit> {
    public final IncidentLocationHandler parent;
    /**
     * First is used as the distance remaining and second as the total it is divided by; null means
     * no position is known.
     */
    public final Pair progressRange;

    public IncidentProgressUpdater(IncidentLocationHandler incidentLocationHandler, Pair range) {
        super(1);
        this.parent = incidentLocationHandler;
        this.progressRange = range;
    }

    @Override
    public Unit invoke(IncidentCompactViewHolder holder) {
        Pair range = this.progressRange;
        if (range != null) {
            DistanceTextView reportTitleDistanceTextView = this.parent.viewHolder.getReportTitleView().getReportTitleDistanceTextView();
            if (reportTitleDistanceTextView != null) {
                reportTitleDistanceTextView.enableUpdates(false);
                // The remaining distance is floored to a multiple of 25, e.g. 60 gives (int)(2.4)
                // * 25 = 50.
                reportTitleDistanceTextView.setText(IncidentCompactViewHolder.accessFormatString(this.parent.viewHolder, R.string.common_another_x, new Object[]{DistanceFormatter.formatDistance(reportTitleDistanceTextView.getContext(), ((int) ((((Number) range.getFirst()).floatValue()) / 25) * 25), false, false, false, 28)}));
            }
            // With 300 of 1200 left this gives (1 - 0.25) * 100 = 75. Reaching or passing 100
            // clamps the value and shows a zero distance in the title instead.
            float percentage = (1 - ((Number) range.getFirst()).floatValue() / ((Number) range.getSecond()).floatValue()) * 100;
            if (percentage >= 100) {
                percentage = 100.0f;
                TextView clampedDistanceView = this.parent.viewHolder.getReportTitleView().getReportTitleDistanceTextView();
                if (clampedDistanceView != null) {
                    IncidentCompactViewHolder viewHolder = this.parent.viewHolder;
                    clampedDistanceView.setText(viewHolder.formatString(R.string.common_another_x, new Object[]{DistanceFormatter.formatDistance(IncidentCompactViewHolder.accessContext(viewHolder), 0, false, false, false, 28)}));
                }
            }
            CustomArrowProgressBar customArrowProgressBar = this.parent.viewHolder.reportViewProgressbar;
            customArrowProgressBar.setProgress(percentage);
            customArrowProgressBar.setVisibility(View.VISIBLE);
            this.parent.viewHolder.reportViewDetailsText.setVisibility(View.GONE);
        } else {
            // Besides hiding the bar, this turns updates on the title distance view back on after
            // the branch above turned them off.
            IncidentCompactViewHolder.resetProgressViews(this.parent.viewHolder);
        }
        return Unit.INSTANCE;
    }
}
