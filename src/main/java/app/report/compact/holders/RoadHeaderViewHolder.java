/*
 * Binds a road header row of the report list. The constructor inflates
 * list_item_report_header_view and keeps its RoadView, and each bind writes the item's road into
 * it.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.RoadView;
import nl.talririx.models.listitems.reports.CompactReportHeaderListItem;


public final class RoadHeaderViewHolder extends BaseViewHolder {
    public final RoadView reportHeaderRoadView;

    public RoadHeaderViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_report_header_view, viewGroup, false));
        View itemView = this.itemView;
        this.reportHeaderRoadView = (RoadView) itemView.findViewById(nl.talririx.R.id.reportHeaderRoadView);
    }

    @Override
    public void bind(ListItem listItem) {
        // Any ListItem other than CompactReportHeaderListItem makes this cast throw.
        CompactReportHeaderListItem compactReportHeaderListItem = (CompactReportHeaderListItem) listItem;
        // RoadView is assignable to TextView, so setText writes the road text straight into the
        // header view.
        TextView roadView = this.reportHeaderRoadView;
        roadView.setText(compactReportHeaderListItem.getRoad());
    }
}
