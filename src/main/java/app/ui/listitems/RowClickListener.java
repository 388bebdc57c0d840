/*
 * Forwards a tap on a simple row to its holder's click listener, along with the SimpleRowListItem
 * the listener was built for.
 */
package app.ui.listitems;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.simple.SimpleRowListItem;

public final class RowClickListener implements View.OnClickListener {
    public final SimpleRowListItem item;
    public final SimpleRowViewHolder row;

    public RowClickListener(SimpleRowViewHolder simpleRowViewHolder, SimpleRowListItem simpleRowListItem) {
        this.row = simpleRowViewHolder;
        this.item = simpleRowListItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the tap happens, not when the row was bound, so one set after
        // binding still applies; when none is set, the tap does nothing.
        ItemClickListener<ListItem> itemClickListener = this.row.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onListItemClicked(this.item);
        }
    }
}
