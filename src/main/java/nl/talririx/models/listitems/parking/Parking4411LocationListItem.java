/*
 * Shows one parking location as a list row of view type 29. The item id is keyed on the location
 * id, and the content hash is the location's own hashCode, so an edited location keeps its id.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

import nl.talririx.services.parking.model.common.Parking4411Location;

public final class Parking4411LocationListItem implements BaseListItem {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType = 29;
    public final Parking4411Location parking4411Location;

    public Parking4411LocationListItem(Parking4411Location parking4411Location) {
        this.parking4411Location = parking4411Location;
        // For location id 12 this hashes the text "Parking4411LocationListItem[12]"; a null
        // location throws NullPointerException.
        this.itemId = new StringBuilder("Parking4411LocationListItem[").append(this.parking4411Location.getId()).append(']').toString().hashCode();
        this.contentHash = this.parking4411Location.hashCode();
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

    public final Parking4411Location getParking4411Location() {
        return this.parking4411Location;
    }
}
