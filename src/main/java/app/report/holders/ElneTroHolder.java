/*
 * Details view holder for an ElneTro report: bindReport sets a fixed title, the direction text as
 * content, and a summary formatted from the length in metres and the maximum speed.
 */
package app.report.holders;

import android.view.ViewGroup;

import com.vtrafic.app.R;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public class ElneTroHolder extends ReportHolder {
    public ElneTroHolder(ViewGroup parent) {
        super(parent, R.layout.view_details_common);
    }

    @Override
    public void bindReport(BaseReport baseReport) {
        ElneTro model = (ElneTro) baseReport;

        this.titleView.setText(R.string.common_trajectcontrole);
        this.contentView.setText(model.getDirectionText());

        this.itemView.getResources().getString(R.string.avg_speed_check_summary);
        // Both numbers are passed as strings, so a 2500 m length with max speed 100 fills the
        // format with "2500" and "100".
        this.summaryView.setText(itemView.getResources().getString(R.string.avg_speed_check_summary, String.valueOf(model.getLengthInMeters()), String.valueOf(model.getMaxSpeed())));
    }
}
