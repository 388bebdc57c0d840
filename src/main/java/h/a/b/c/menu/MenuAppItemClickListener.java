/*
 * Click listener that forwards a tap on a menu app row to the view holder's item click listener,
 * passing the item that was bound when this listener was created.
 */
package h.a.b.c.menu;

import android.view.View;

import nl.talririx.models.listitems.menu.MenuAppListItem;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

public final class MenuAppItemClickListener implements View.OnClickListener {
    public final MenuAppViewHolder viewHolder;
    public final MenuAppListItem item;

    public MenuAppItemClickListener(MenuAppViewHolder menuAppViewHolder, MenuAppListItem menuAppListItem) {
        this.viewHolder = menuAppViewHolder;
        this.item = menuAppListItem;
    }

    @Override
    public final void onClick(View view) {
        // The holder's listener is read at click time and may be null, in which case the tap is
        // ignored.
        ItemClickListener<ListItem> itemClickListener = this.viewHolder.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onListItemClicked(this.item);
        }
    }
}
