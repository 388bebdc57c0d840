package nl.talririx.models.listitems.progressbar;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** A row with a spinning progress bar while a list loads. */
public final class ProgressBarListItem implements BaseListItem {
    public final int itemViewType = 47;

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return itemViewType;
    }

    @Override
    public int getContentHash() {
        return itemViewType;
    }
}
