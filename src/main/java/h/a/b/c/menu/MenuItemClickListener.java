/*
 * Forwards a click on a plain menu row to the list's item click listener, passing the MenuListItem
 * that was captured when the row was bound.
 */
package h.a.b.c.menu;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.menu.MenuListItem;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuViewHolder viewHolder;
    public final MenuListItem item;

    @Override
    public final void onClick(View view) {
        // The listener is looked up on the view holder at click time; when it is null, the click
        // is ignored.
        ItemClickListener<ListItem> clickListener = viewHolder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(item);
        }
    }

    public MenuItemClickListener(MenuViewHolder viewHolder, MenuListItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
