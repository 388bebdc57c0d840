package nl.talririx.models.listitems.vms;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard row of the matrix signs ahead; its view follows the signs itself. */
public final class VMSListItem implements BaseListItem {

    @Override
    public int getItemViewType() {
        return 69;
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
