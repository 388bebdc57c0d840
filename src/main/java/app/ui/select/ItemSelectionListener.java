/*
 * Callback for a list item whose selection changed. selected is a boxed Boolean and so may be
 * null.
 */
package app.ui.select;

import app.ui.list.ListItem;

public interface ItemSelectionListener<T extends ListItem> {
    void onItemSelected(T item, Boolean selected);
}
