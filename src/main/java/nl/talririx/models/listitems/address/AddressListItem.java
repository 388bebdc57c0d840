/*
 * Represents an address row of view type 6 that carries only a title string.
 */
package nl.talririx.models.listitems.address;

import app.ui.list.ListItem;

public final class AddressListItem implements ListItem {

    public final int contentHash;

    public final int itemId;

    public final int itemViewType;
    public final String title;

    public AddressListItem(String title) {
        this.title = title;
        this.itemViewType = 6;
        // Id and content hash are both the title's hashCode, so two rows with the same title count
        // as the same unchanged item. A null title throws NullPointerException.
        this.itemId = this.title.hashCode();
        this.contentHash = this.title.hashCode();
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

    public final String getTitle() {
        return this.title;
    }
}
