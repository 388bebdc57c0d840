package nl.talririx.models.listitems.spacer;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** An empty row of the given height in pixels. */
public final class SpacerListItem implements BaseListItem {
    public final int height;

    public SpacerListItem(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public int getItemViewType() {
        return 20;
    }

    @Override
    public int getItemId() {
        return toString().hashCode();
    }

    @Override
    public int getContentHash() {
        return height;
    }
}
