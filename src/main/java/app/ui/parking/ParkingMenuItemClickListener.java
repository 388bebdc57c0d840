/*
 * Click listener for a parking menu row: on click it hands the MenuParkingListItem captured at
 * creation to the holder's clickListener.
 */
package app.ui.parking;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.parking.MenuParkingListItem;

public final class ParkingMenuItemClickListener implements View.OnClickListener {
    public final MenuParkingViewHolder holder;
    public final MenuParkingListItem item;

    public ParkingMenuItemClickListener(MenuParkingViewHolder menuParkingViewHolder, MenuParkingListItem menuParkingListItem) {
        this.holder = menuParkingViewHolder;
        this.item = menuParkingListItem;
    }

    @Override
    public final void onClick(View view) {
        // Taken from the holder at click time, so a listener set after binding is used; with none
        // set the click is ignored.
        ItemClickListener<ListItem> clickListener = this.holder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(this.item);
        }
    }
}
