/*
 * Forwards a click on a reward row to the list's item click listener, passing the
 * MenuRewardListItem captured at bind time.
 */
package h.a.b.c.menu;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.menu.MenuRewardListItem;

public final class RewardClickListener implements View.OnClickListener {
    public final MenuRewardViewHolder viewHolder;
    public final MenuRewardListItem item;

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder when the click happens; a null listener means the
        // click is dropped.
        ItemClickListener<ListItem> clickListener = viewHolder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(item);
        }
    }

    public RewardClickListener(MenuRewardViewHolder viewHolder, MenuRewardListItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
