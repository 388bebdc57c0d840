/*
 * Shows one parking session in the history list, as a row of view type 34. Both the item id and
 * the content hash come from the session's hashCode.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import nl.talririx.services.parking.model.common.Parking4411Session;

public final class ParkingHistoryEntryListItem implements BaseListItem {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType = 34;
    public final Parking4411Session parkingSession;

    public ParkingHistoryEntryListItem(Parking4411Session parkingSession) {
        this.parkingSession = parkingSession;
        // The id is the session hash, so any change that alters the session's hashCode also
        // changes its item id.
        this.itemId = this.parkingSession.hashCode();
        this.contentHash = this.parkingSession.hashCode();
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    public final Parking4411Session getParkingSession() {
        return this.parkingSession;
    }
}
