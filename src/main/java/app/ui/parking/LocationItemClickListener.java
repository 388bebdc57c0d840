/*
 * Click listener for a location row: on click it forwards the Parking4411LocationListItem captured
 * at creation to the holder's clickListener.
 */
package app.ui.parking;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.parking.Parking4411LocationListItem;

public final class LocationItemClickListener implements View.OnClickListener {
    public final Parking4411LocationViewHolder holder;
    public final Parking4411LocationListItem item;

    public LocationItemClickListener(Parking4411LocationViewHolder parking4411LocationViewHolder, Parking4411LocationListItem parking4411LocationListItem) {
        this.holder = parking4411LocationViewHolder;
        this.item = parking4411LocationListItem;
    }

    @Override
    public final void onClick(View view) {
        // Read when the click happens, so a listener installed later still receives it; without
        // one the click is dropped.
        ItemClickListener<ListItem> clickListener = this.holder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(this.item);
        }
    }
}
