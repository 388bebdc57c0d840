package nl.talririx.models.listitems.reports;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * A list row showing one report. The base content hash covers the fields every report has, so a
 * row redraws when its road, place or country changes; subclasses add their own fields.
 */
public abstract class BaseReportListItem<T extends BaseReport> implements BaseListItem {

    public final T report;

    public BaseReportListItem(T report) {
        this.report = report;
    }

    public T getReport() {
        return report;
    }

    /** Whether the row's distance shows at any distance (the report rows only show it near by). */
    public boolean getAlwaysShowDistance() {
        return false;
    }

    @Override
    public int getItemId() {
        return report.hashCode();
    }

    @Override
    public int getContentHash() {
        String id = report.getId();
        String road = report.getRoad();
        return (id != null ? id.hashCode() : 0) ^ (road != null ? road.hashCode() : 0)
                ^ (report.getLocation() != null ? report.getLocation().hashCode() : 0) ^ report.getCountry();
    }
}
