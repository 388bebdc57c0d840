package nl.talririx.models.listitems.reports;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The header of the reports-ahead list, showing the icon of the first report (view type 60,
 * DashboardHeaderViewHolder).
 */
public final class CompactReportHeaderDashboardListItem implements BaseListItem {

    public final int reportIcon;

    public CompactReportHeaderDashboardListItem(int reportIcon) {
        this.reportIcon = reportIcon;
    }

    public int getReportIcon() {
        return reportIcon;
    }

    @Override
    public int getItemId() {
        return 60;
    }

    @Override
    public int getContentHash() {
        return reportIcon;
    }

    @Override
    public int getItemViewType() {
        return 60;
    }
}
