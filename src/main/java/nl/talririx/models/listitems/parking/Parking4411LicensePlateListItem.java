/*
 * Pairs one license plate with its selection state as a list row of view type 32. The item id
 * depends only on the plate number, while the content hash combines the whole plate object with
 * the state. Toggling the selection of the same plate therefore keeps its id and changes its hash.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import nl.talririx.models.enums.Parking4411SelectionState;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

public final class Parking4411LicensePlateListItem implements BaseListItem {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType = 32;
    public final Parking4411LicensePlate parkingLicensePlate;
    public final Parking4411SelectionState selectionState;

    public Parking4411LicensePlateListItem(Parking4411LicensePlate parkingLicensePlate, Parking4411SelectionState selectionState) {
        this.parkingLicensePlate = parkingLicensePlate;
        this.selectionState = selectionState;
        // For plate number X1 this hashes the text "ParkingLicensePlate[X1]"; the plate must be
        // non-null or getNumber throws.
        this.itemId = new StringBuilder("ParkingLicensePlate[").append(this.parkingLicensePlate.getNumber()).append(']').toString().hashCode();
        // XOR of both hashes, so the selection state must be non-null as well.
        this.contentHash = this.parkingLicensePlate.hashCode() ^ this.selectionState.hashCode();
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

    public final Parking4411LicensePlate getParkingLicensePlate() {
        return this.parkingLicensePlate;
    }

    public final Parking4411SelectionState getSelectionState() {
        return this.selectionState;
    }
}
