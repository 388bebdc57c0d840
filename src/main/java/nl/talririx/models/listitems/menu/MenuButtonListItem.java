package nl.talririx.models.listitems.menu;

import app.ui.list.ListItem;

/**
 * The drawer's button row: "login" when signed out, "become pro" when signed in without pro.
 */
public final class MenuButtonListItem implements ListItem {
    public final int itemViewType = 39;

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
