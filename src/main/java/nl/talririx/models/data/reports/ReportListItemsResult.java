package nl.talririx.models.data.reports;

import java.util.ArrayList;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The rows of a report list, split into the reports on the user's favorite roads and those on other
 * roads, with the number of reports among them (ad banners and headers not counted).
 */
public final class ReportListItemsResult {
    public final ArrayList<BaseListItem> reportsOnFavoriteRoads;
    public final ArrayList<BaseListItem> reportsOnOtherRoads;
    public final int reportCount;

    public ReportListItemsResult(ArrayList<BaseListItem> reportsOnFavoriteRoads, ArrayList<BaseListItem> reportsOnOtherRoads, int reportCount) {
        this.reportsOnFavoriteRoads = reportsOnFavoriteRoads;
        this.reportsOnOtherRoads = reportsOnOtherRoads;
        this.reportCount = reportCount;
    }
}
