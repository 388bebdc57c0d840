/*
 * Applies, on the UI thread, the progress array that CitsLaneClosedLocationHandler computed to the
 * view holder reached through that handler. With progress it hides the details text and shows the
 * arrow progress bar, and it writes a rounded distance into the title when the remaining value is
 * positive. Without progress it restores the details text and resets the bar to zero.
 */
package app.report.compact.holders;

import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.CustomArrowProgressBar;
import nl.talririx.views.DistanceTextView;


import org.jetbrains.anko.AnkoAsyncContext;

public final class CitsLaneProgressUpdater extends Lambda<Unit> implements Function1<CitsLaneClosedCompactViewHolder, Unit> {
    public final CitsLaneClosedLocationHandler parent;
    public final AnkoAsyncContext scope;
    /**
     * Index 0 is used as the fraction of the stretch covered and index 1 as the distance still
     * left; null means no progress is known.
     */
    public final Float[] userProgress;

    public CitsLaneProgressUpdater(CitsLaneClosedLocationHandler citsLaneClosedLocationHandler, AnkoAsyncContext asyncContext, Float[] progressValues) {
        super(1);
        this.parent = citsLaneClosedLocationHandler;
        this.scope = asyncContext;
        this.userProgress = progressValues;
    }

    @Override
    public Unit invoke(CitsLaneClosedCompactViewHolder holder) {
        Float[] progress = this.userProgress;
        if (progress != null) {
            DistanceTextView reportTitleDistanceTextView = this.parent.viewHolder.getReportTitleView().getReportTitleDistanceTextView();
            if (reportTitleDistanceTextView != null) {
                // Turned off before this code writes its own text into the title distance view;
                // nothing in this class turns it back on.
                reportTitleDistanceTextView.enableUpdates(false);
            }
            if (progress[1] > 0) {
                TextView leftDistanceView = this.parent.viewHolder.getReportTitleView().getReportTitleDistanceTextView();
                if (leftDistanceView != null) {
                    // The distance is floored to a multiple of 25 before formatting, e.g. 137.9
                    // gives (int)(5.516) * 25 = 125.
                    leftDistanceView.setText(leftDistanceView.getContext().getString(R.string.traject_report_x_left, new Object[]{DistanceFormatter.formatDistance(leftDistanceView.getContext(), ((int) ((progress[1].floatValue()) / 25) * 25), true, false, false, 24)}));
                    leftDistanceView.setVisibility(View.VISIBLE);
                }
            } else {
                this.parent.viewHolder.reportViewProgressbarText.setVisibility(View.GONE);
            }
            // Dividing by 1.0f changes nothing, so a fraction of 0.42 gives 42 percent; anything
            // above 1 is clamped to 100 and the title distance is cleared.
            float percentage = progress[0] / 1.0f * 100;
            if (percentage > 100) {
                percentage = 100.0f;
                TextView clampedDistanceView = this.parent.viewHolder.getReportTitleView().getReportTitleDistanceTextView();
                if (clampedDistanceView != null) {
                    clampedDistanceView.setText("");
                }
            }
            CustomArrowProgressBar customArrowProgressBar = this.parent.viewHolder.reportViewProgressbar;
            customArrowProgressBar.setProgress(percentage);
            customArrowProgressBar.setVisibility(View.VISIBLE);
            this.parent.viewHolder.reportViewDetailsText.setVisibility(View.GONE);
        } else {
            CustomArrowProgressBar customArrowProgressBar = this.parent.viewHolder.reportViewProgressbar;
            customArrowProgressBar.setVisibility(View.GONE);
            customArrowProgressBar.setProgress(0.0f);
            this.parent.viewHolder.reportViewProgressbarText.setVisibility(View.GONE);
            this.parent.viewHolder.reportViewDetailsText.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
