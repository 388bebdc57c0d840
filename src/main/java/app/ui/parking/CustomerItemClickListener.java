/*
 * Click listener for a customer row: on click it reads the holder's clickListener at that moment
 * and passes it the Parking4411CustomerListItem captured when this listener was created.
 */
package app.ui.parking;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.parking.Parking4411CustomerListItem;

public final class CustomerItemClickListener implements View.OnClickListener {
    public final Parking4411CustomerViewHolder holder;
    public final Parking4411CustomerListItem item;

    public CustomerItemClickListener(Parking4411CustomerViewHolder parking4411CustomerViewHolder, Parking4411CustomerListItem parking4411CustomerListItem) {
        this.holder = parking4411CustomerViewHolder;
        this.item = parking4411CustomerListItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at construction, so one set after binding still
        // applies; when it is null the click does nothing.
        ItemClickListener<ListItem> clickListener = this.holder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(this.item);
        }
    }
}
