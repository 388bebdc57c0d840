/*
 * Shows one date heading in the parking history list, as a row of view type 35, built from a
 * single date string.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

public final class ParkingHistoryDateListItem implements BaseListItem {
    public final int contentHash;
    public final String dateString;
    public final int itemId;
    public final int itemViewType = 35;

    public ParkingHistoryDateListItem(String dateString) {
        this.dateString = dateString;
        // Item id and content hash are both the string's hash, so equal date strings give equal
        // ids, and a null string throws NullPointerException.
        this.itemId = dateString.hashCode();
        this.contentHash = this.dateString.hashCode();
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    public final String getDateString() {
        return this.dateString;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }
}
