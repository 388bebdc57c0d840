package nl.talririx.models.listitems.widget;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard choice of the smiley widget; {@link #isSelected()} when it is the chosen one. */
public final class SmileyWidgetListItem implements BaseListItem {
    public final int itemViewType = 24;
    public final boolean selected;

    public SmileyWidgetListItem(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }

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
        return selected ? 1 : 0;
    }
}
