/*
 * Recycler row for a SynoDexListItem whose start button reports the bound item to the holder's
 * click listener.
 */
package app.ui.synodex;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.synodex.SynoDexListItem;

public class SynoDexViewHolder extends BaseViewHolder {

    /**
     * This initializer runs after the super constructor, so itemView already holds the inflated
     * layout for the lookup.
     */
    public final LinearLayout startButton = (LinearLayout) itemView.findViewById(R.id.startSynoDex);

    public SynoDexViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_synodex, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        SynoDexListItem item = (SynoDexListItem) listItem;
        // The lambda reads clickListener when the button is pressed, so the listener set on the
        // holder at that moment receives the item.
        startButton.setOnClickListener(view -> clickListener.onListItemClicked(item));
    }
}
