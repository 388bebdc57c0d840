package nl.talririx.models.listitems.synodex;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * The row that starts a spoken report (view type 65, SynoDexViewHolder).
 */
public final class SynoDexListItem implements BaseListItem {

    @Override
    public int getContentHash() {
        return 65;
    }

    @Override
    public int getItemId() {
        return 65;
    }

    @Override
    public int getItemViewType() {
        return 65;
    }
}
