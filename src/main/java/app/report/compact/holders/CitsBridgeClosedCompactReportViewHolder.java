/*
 * Shows a closed bridge's progress in a compact row. onBind converts the bound report, asks
 * getCompleteProgress for progress, maximum and a minutes-left string, and in the callback hides
 * the distance, shows the bar for non-negative progress, sets the percentage and text, and hides
 * both once progress reaches 100 percent.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;

import app.cits.CitsUtilKt;

import kotlin.Unit;

import nl.talririx.views.DistanceTextView;

public final class CitsBridgeClosedCompactReportViewHolder extends BaseCompactReportViewHolder {

    public CitsBridgeClosedCompactReportViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void onBind() {
        // The callback receives progress, max and minutesLeftString and must return Unit because
        // the helper is a Kotlin function.
        CitsUtilKt.getCompleteProgress(CitsUtilKt.toCitsBridgeClosed(getCurrentReport()), getContext(), (progress, max, minutesLeftString) -> {
            DistanceTextView distanceView = getReportTitleView().getReportTitleDistanceTextView();
            if (distanceView != null) {
                distanceView.setVisibility(View.GONE);
            }
            if (progress >= 0) {
                reportViewProgressbar.setVisibility(View.VISIBLE);
                reportViewProgressbarText.setVisibility(View.VISIBLE);
            }
            // Progress as a percentage, capped at 100
            float ratio = (float) progress / max * 100.0F;
            float percentage = ratio > 100 ? 100.0F : ratio;
            reportViewProgressbar.setProgress(percentage);
            reportViewProgressbarText.setText(minutesLeftString);
            // A capped or finished value of 100 hides the bar and text again, even though they
            // were just made visible above.
            if (percentage >= 100) {
                reportViewProgressbar.setVisibility(View.GONE);
                reportViewProgressbarText.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        });
    }
}
