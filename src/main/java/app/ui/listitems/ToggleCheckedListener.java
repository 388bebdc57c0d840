/*
 * Passes each change of a toggle switch to the selection listener of its ToggleButtonViewHolder.
 * It sends along the SimpleToggleButtonListItem the switch was bound to and the new checked state.
 */
package app.ui.listitems;

import android.widget.CompoundButton;

import app.ui.select.ItemSelectionListener;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.simple.SimpleToggleButtonListItem;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SimpleToggleButtonListItem item;
    public final ToggleButtonViewHolder holder;

    public ToggleCheckedListener(ToggleButtonViewHolder toggleButtonViewHolder, SimpleToggleButtonListItem simpleToggleButtonListItem) {
        this.holder = toggleButtonViewHolder;
        this.item = simpleToggleButtonListItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SimpleToggleButtonListItem simpleToggleButtonListItem = this.item;
        // The holder's listener is read on every change, so one set after binding still applies;
        // when none is set, the change is not reported.
        ItemSelectionListener<ListItem> itemSelectionListener = this.holder.selectionListener;
        if (itemSelectionListener != null) {
            itemSelectionListener.onItemSelected(simpleToggleButtonListItem, isChecked);
        }
    }
}
