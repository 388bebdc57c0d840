package nl.talririx.models.listitems.vri;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** The dashboard row of the traffic light ahead; its view follows the light itself. */
public final class VRIListItem implements BaseListItem {

    @Override
    public int getItemViewType() {
        return 28;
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
