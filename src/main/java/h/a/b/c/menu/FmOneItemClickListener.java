/*
 * Forwards a click on an FM One menu row to the list's item click listener, passing the item that
 * was captured when the row was bound.
 */
package h.a.b.c.menu;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.menu.MenuFmOneListItem;

public final class FmOneItemClickListener implements View.OnClickListener {
    public final MenuFmOneViewHolder viewHolder;
    public final MenuFmOneListItem item;

    @Override
    public final void onClick(View view) {
        // The listener is read from the view holder at click time, so one set or cleared after
        // binding still applies; a null listener drops the click.
        ItemClickListener<ListItem> clickListener = viewHolder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(item);
        }
    }

    public FmOneItemClickListener(MenuFmOneViewHolder viewHolder, MenuFmOneListItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
