package nl.talririx.interfaces.baselistitem;

import app.ui.list.ListItem;

/**
 * One row of a list, under the name the item classes use: the same contract as {@link ListItem}
 * (view type, item id, content hash), so these rows go through the same adapter and view holders.
 */
public interface BaseListItem extends ListItem {
}
