/*
 * Wraps one parking menu entry, made of a title id, an image id and an optional night-mode image
 * id, as a list row of view type 42. The constructor fixes every value, including the item id and
 * the content hash that the BaseListItem methods return, so the getters only read stored fields.
 */
package nl.talririx.models.listitems.parking;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * List item for the parking menu items
 */
public final class MenuParkingListItem implements BaseListItem {
    public final int contentHash;
    public final int imageId;
    public final Integer imageNightmodeId;
    public final int itemId;
    public final int itemViewType = 42;
    public final int title;

    public MenuParkingListItem(int title, int imageId, Integer imageNightmodeId) {
        this.title = title;
        this.imageId = imageId;
        this.imageNightmodeId = imageNightmodeId;
        // The title is also the item id, so two menu items with the same title share one id.
        this.itemId = this.title;
        imageNightmodeId = this.imageNightmodeId;
        int nightmodeHash = 0;
        // A missing night-mode image adds 0 to the XOR, so for title 5, image 3 and no night image
        // the hash is 5^3^0 = 6.
        if (imageNightmodeId != null) {
            nightmodeHash = imageNightmodeId.hashCode();
        }

        this.contentHash = title ^ imageId ^ nightmodeHash;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final Integer getImageNightmodeId() {
        return this.imageNightmodeId;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    public final int getTitle() {
        return this.title;
    }
}
