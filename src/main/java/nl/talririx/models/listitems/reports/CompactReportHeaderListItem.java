package nl.talririx.models.listitems.reports;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The road header above the compact report rows of that road (view type 52, RoadHeaderViewHolder);
 * the position keeps two headers of one road apart.
 */
public final class CompactReportHeaderListItem implements BaseListItem {

    public final String road;
    public final int position;

    public CompactReportHeaderListItem(String road, int position) {
        this.road = road;
        this.position = position;
    }

    public String getRoad() {
        return road;
    }

    @Override
    public int getItemId() {
        return (road != null ? road.hashCode() : 0) ^ position;
    }

    @Override
    public int getContentHash() {
        return road != null ? road.hashCode() : 0;
    }

    @Override
    public int getItemViewType() {
        return 52;
    }
}
