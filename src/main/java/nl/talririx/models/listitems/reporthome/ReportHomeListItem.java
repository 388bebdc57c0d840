package nl.talririx.models.listitems.reporthome;

import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * One report type the user can pick in the report hub (view type 18, ReportHomeViewHolder).
 */
public final class ReportHomeListItem implements BaseListItem {

    public final ReportType reportType;

    public ReportHomeListItem(ReportType reportType) {
        this.reportType = reportType;
    }

    public ReportType getReportType() {
        return reportType;
    }

    @Override
    public int getItemId() {
        return reportType.getTypeId();
    }

    @Override
    public int getContentHash() {
        return reportType.hashCode();
    }

    @Override
    public int getItemViewType() {
        return 18;
    }
}
