/*
 * Click listener attached by ParkingDestinationViewHolder.bind to a destination row that has a
 * location; on click it forwards the bound ParkingDestinationListItem to the holder's
 * ItemClickListener.
 */
package app.ui.parking;

import android.location.Location;
import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.parking.ParkingDestinationListItem;

public final class DestinationClickListener implements View.OnClickListener {
    public final ParkingDestinationViewHolder adapter;
    public final Location receiver$0;
    public final ParkingDestinationListItem this_bind;

    public DestinationClickListener(ParkingDestinationViewHolder parkingDestinationViewHolder, Location location, ParkingDestinationListItem parkingDestinationListItem) {
        this.adapter = parkingDestinationViewHolder;
        this.receiver$0 = location;
        this.this_bind = parkingDestinationListItem;
    }

    @Override
    public final void onClick(View it) {
        // Read at click time from the holder, so a listener set after bind is still used; when
        // none is set the click is ignored.
        ItemClickListener<ListItem> clickListener = this.adapter.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(this.this_bind);
        }
    }
}
