/*
 * Shows an address list item by inflating the address row layout and copying the item's title into
 * its title text view on each bind.
 */
package app.list.address;

import android.view.ViewGroup;
import android.widget.TextView;

import app.list.base.BaseViewHolder;

import com.parse.R;


import nl.talririx.models.listitems.address.AddressListItem;

/**
 * List item holder for address items.
 */
public class AddressViewHolder extends BaseViewHolder<AddressListItem> {

    public final TextView titleView;

    public AddressViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself; the parent is passed only so its layout params apply.
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(com.vtrafic.app.R.layout.list_item_address, parent, false));

        titleView = itemView.findViewById(R.id.title);
    }

    @Override
    public void bind(AddressListItem listItem) {
        // Every bind overwrites the text, so a recycled holder never keeps the previous item's
        // title.
        titleView.setText(listItem.getTitle());
    }

}
