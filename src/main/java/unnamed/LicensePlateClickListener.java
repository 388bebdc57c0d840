/*
 * Forwards a click on a parking license plate row to one of the view holder's listeners. Kind 0
 * reports the plate item as clicked, and kind 1 reports it as selected with true. The listeners
 * are read from the holder at click time, so ones set after construction are used, and a null
 * listener makes the click a no-op.
 */
package unnamed;

import android.view.View;

import nl.talririx.models.listitems.parking.ParkingLicensePlateListItem;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import app.ui.parking.ParkingLicensePlateViewHolder;
import app.ui.select.ItemSelectionListener;

public final class LicensePlateClickListener implements View.OnClickListener {

    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a ParkingLicensePlateViewHolder.
     */
    public final Object owner;
    /**
     * Must be a ParkingLicensePlateListItem; it is the item passed to either listener.
     */
    public final Object item;
    public LicensePlateClickListener(int actionIndex, Object viewHolder, Object plateItem) {
        this.kind = actionIndex;
        this.owner = viewHolder;
        this.item = plateItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ItemClickListener<ListItem> clickListener = ((ParkingLicensePlateViewHolder) this.owner).clickListener;
            if (clickListener != null) {
                clickListener.onListItemClicked((ParkingLicensePlateListItem) this.item);
                return;
            }
            return;
        }
        if (i == 1) {
            ItemSelectionListener<ListItem> selectionListener = ((ParkingLicensePlateViewHolder) this.owner).selectionListener;
            if (selectionListener != null) {
                // True is always passed, so this click only selects and never deselects.
                selectionListener.onItemSelected((ParkingLicensePlateListItem) this.item, true);
                return;
            }
            return;
        }
        // Any other kind throws a NullPointerException.
        throw null;
    }
}
