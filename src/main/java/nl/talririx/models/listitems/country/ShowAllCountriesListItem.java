package nl.talririx.models.listitems.country;

import app.ui.list.ListItem;

/**
 * The "...." row at the end of a shortened country list; clicking it shows all countries.
 */
public final class ShowAllCountriesListItem implements ListItem {
    public final int itemViewType = 8;

    @Override
    public int getContentHash() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return itemViewType;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }
}
