/*
 * Pairs one parking customer with its selection state as a list row of view type 30. The
 * constructor derives the item id from the customer id alone and the content hash from both
 * customer and state. A change in selection therefore keeps the id but alters the hash.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import nl.talririx.models.enums.Parking4411SelectionState;
import nl.talririx.services.parking.model.common.Parking4411Customer;

public final class Parking4411CustomerListItem implements BaseListItem {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType = 30;
    public final Parking4411Customer parkingCustomer;
    public final Parking4411SelectionState selectionState;

    public Parking4411CustomerListItem(Parking4411Customer parkingCustomer, Parking4411SelectionState selectionState) {
        this.parkingCustomer = parkingCustomer;
        this.selectionState = selectionState;
        // For customer id 7 this hashes the text "ParkingCustomer[7]"; a null customer throws
        // NullPointerException here.
        this.itemId = new StringBuilder("ParkingCustomer[").append(this.parkingCustomer.getId()).append(']').toString().hashCode();
        // The selection state must also be non-null, since its hashCode is called.
        this.contentHash = this.parkingCustomer.hashCode() ^ this.selectionState.hashCode();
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

    public final Parking4411Customer getParkingCustomer() {
        return this.parkingCustomer;
    }

    public final Parking4411SelectionState getSelectionState() {
        return this.selectionState;
    }
}
