/*
 * Forwards a click on a speed widget row to the holder's clickListener, passing the item that was
 * bound when this listener was created.
 */
package app.list.dashboard;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.widget.SpeedWidgetListItem;

public final class SpeedWidgetClickListener implements View.OnClickListener {
    public final SpeedWidgetViewHolder viewHolder;
    public final SpeedWidgetListItem listItem;

    public SpeedWidgetClickListener(SpeedWidgetViewHolder speedWidgetViewHolder, SpeedWidgetListItem speedWidgetListItem) {
        this.viewHolder = speedWidgetViewHolder;
        this.listItem = speedWidgetListItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener field is read at click time, not bind time, so one assigned after bind
        // still gets the click; while null the click is dropped.
        ItemClickListener<ListItem> itemClickListener = this.viewHolder.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onListItemClicked(this.listItem);
        }
    }
}
