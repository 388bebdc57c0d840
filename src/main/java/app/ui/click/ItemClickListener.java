/*
 * Click callback typed to a ListItem subtype, so handlers receive the concrete item.
 */
package app.ui.click;

import app.ui.list.ListItem;

public interface ItemClickListener<T extends ListItem> {
    void onListItemClicked(T item);
}
