/*
 * Click listener for a license plate row: on click it passes the Parking4411LicensePlateListItem
 * captured at creation to the holder's current clickListener.
 */
package app.ui.parking;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.parking.Parking4411LicensePlateListItem;

public final class LicensePlateItemClickListener implements View.OnClickListener {
    public final Parking4411LicensePlateViewHolder holder;
    public final Parking4411LicensePlateListItem item;

    public LicensePlateItemClickListener(Parking4411LicensePlateViewHolder parking4411LicensePlateViewHolder, Parking4411LicensePlateListItem parking4411LicensePlateListItem) {
        this.holder = parking4411LicensePlateViewHolder;
        this.item = parking4411LicensePlateListItem;
    }

    @Override
    public final void onClick(View view) {
        // Looked up at click time rather than stored here, so changes to the holder's listener
        // after binding take effect; a null listener makes the click a no-op.
        ItemClickListener<ListItem> clickListener = this.holder.clickListener;
        if (clickListener != null) {
            clickListener.onListItemClicked(this.item);
        }
    }
}
