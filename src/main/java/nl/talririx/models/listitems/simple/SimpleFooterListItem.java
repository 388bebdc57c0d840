package nl.talririx.models.listitems.simple;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** A footer line of text at the end of a list. */
public final class SimpleFooterListItem implements BaseListItem {
    public final int itemViewType = 12;
    public final String text;

    public SimpleFooterListItem(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public int getContentHash() {
        return getItemId();
    }
}
