/*
 * Forwards a tap on a text header row to the click listener of its TextHeaderViewHolder, along
 * with the SimpleTextHeaderListItem the listener was made for.
 */
package app.ui.listitems;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.simple.SimpleTextHeaderListItem;

public final class TextHeaderClickListener implements View.OnClickListener {
    public final SimpleTextHeaderListItem item;
    public final TextHeaderViewHolder header;

    public TextHeaderClickListener(TextHeaderViewHolder textHeaderViewHolder, SimpleTextHeaderListItem simpleTextHeaderListItem) {
        this.header = textHeaderViewHolder;
        this.item = simpleTextHeaderListItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up when the tap happens; if the holder has none, the tap is
        // dropped.
        ItemClickListener<ListItem> itemClickListener = this.header.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onListItemClicked(this.item);
        }
    }
}
