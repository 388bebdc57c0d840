/*
 * Forwards a click on a simple text row to the list's item click listener, passing the
 * MenuSimpleTextListItem captured at bind time.
 */
package h.a.b.c.menu;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.menu.MenuSimpleTextListItem;

public final class SimpleTextClickListener implements View.OnClickListener {
    public final MenuSimpleTextViewHolder viewHolder;
    public final MenuSimpleTextListItem item;

    @Override
    public final void onClick(View view) {
        // The listener is fetched from the holder on each click, so later changes to it apply;
        // null skips the callback.
        ItemClickListener<ListItem> clickListener = viewHolder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(item);
        }
    }

    public SimpleTextClickListener(MenuSimpleTextViewHolder viewHolder, MenuSimpleTextListItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
