/*
 * Forwards a click to ReportDetailsActivity.handleReportClick with the activity and report given
 * at construction. All five ids, 0 to 4, run the same call, so the id only needs to be in that
 * range; any other id throws NullPointerException on click. The activity and report are held as
 * Object and cast on each click, so wrong types fail only then.
 */
package unnamed;

import android.view.View;

import nl.talririx.controllers.activities.report.ReportDetailsActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportDetailsClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $outer;
    public final Object $reportItem;

    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ReportDetailsActivity.handleReportClick((ReportDetailsActivity) this.$outer, (BaseReport) this.$reportItem);
                return;
            case 1:
                ReportDetailsActivity.handleReportClick((ReportDetailsActivity) this.$outer, (BaseReport) this.$reportItem);
                return;
            case 2:
                ReportDetailsActivity.handleReportClick((ReportDetailsActivity) this.$outer, (BaseReport) this.$reportItem);
                return;
            case 3:
                ReportDetailsActivity.handleReportClick((ReportDetailsActivity) this.$outer, (BaseReport) this.$reportItem);
                return;
            case 4:
                ReportDetailsActivity.handleReportClick((ReportDetailsActivity) this.$outer, (BaseReport) this.$reportItem);
                return;
            default:
                throw null;
        }
    }

    public ReportDetailsClickListener(int i, Object obj, Object obj2) {
        this.$id = i;
        this.$outer = obj;
        this.$reportItem = obj2;
    }
}
