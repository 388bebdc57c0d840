/*
 * Shows one title row in a list: the constructor inflates the title layout into the parent without
 * attaching it and looks up the title view once, and bind copies the item's title into it.
 */
package app.ui.flitshistorie;

import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.R;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import nl.talririx.models.listitems.flitshistorie.FlitshistoryTitleListItem;

public class FlitshistoryTitleViewHolder extends BaseViewHolder {

    public final TextView titleView;

    public FlitshistoryTitleViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(com.vtrafic.app.R.layout.list_item_flitshistorie_title, parent, false));

        titleView = itemView.findViewById(R.id.title);
    }

    @Override
    public void bind(ListItem listItem) {
        // The cast assumes the adapter only gives this holder FlitshistoryTitleListItem instances;
        // any other ListItem throws ClassCastException.
        FlitshistoryTitleListItem item = (FlitshistoryTitleListItem) listItem;

        titleView.setText(item.getTitle());
    }
}
