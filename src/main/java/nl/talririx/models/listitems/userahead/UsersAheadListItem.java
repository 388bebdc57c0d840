package nl.talririx.models.listitems.userahead;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard row that shows how many app users drive ahead; its view reads the count itself. */
public final class UsersAheadListItem implements BaseListItem {

    @Override
    public int getItemViewType() {
        return 15;
    }

    @Override
    public int getItemId() {
        return getClass().getName().hashCode();
    }

    @Override
    public int getContentHash() {
        return getItemId();
    }
}
