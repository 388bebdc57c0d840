/*
 * Row contract for lists: a content hash, an item id and a view type.
 */
package app.ui.list;

public interface ListItem {
    int getContentHash();

    int getItemId();

    int getItemViewType();
}
