/*
 * Binds a dashboard header row of the report list. The constructor inflates
 * list_item_report_dashboard_header_view once and keeps its icon view, and each bind sets that
 * icon from the item's report icon resource.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.reports.CompactReportHeaderDashboardListItem;


public final class DashboardHeaderViewHolder extends BaseViewHolder {
    public final ImageView reportDashboardHeaderIcon;

    public DashboardHeaderViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_report_dashboard_header_view, viewGroup, false));
        View itemView = this.itemView;
        this.reportDashboardHeaderIcon = (ImageView) itemView.findViewById(nl.talririx.R.id.reportDashboardHeaderIcon);
    }

    @Override
    public void bind(ListItem listItem) {
        // The cast throws ClassCastException if the adapter hands this holder any other ListItem
        // type.
        CompactReportHeaderDashboardListItem compactReportHeaderDashboardListItem = (CompactReportHeaderDashboardListItem) listItem;
        this.reportDashboardHeaderIcon.setImageResource(compactReportHeaderDashboardListItem.getReportIcon());
    }
}
