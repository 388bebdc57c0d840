/*
 * Relays a calendar checkbox toggle to the selection listener of the row holder that created it,
 * passing the bound calendar item and the new checked state.
 */
package app.calendar.holders;

import android.widget.CompoundButton;

import app.ui.list.ListItem;
import app.ui.select.ItemSelectionListener;

import nl.talririx.models.listitems.calendar.CalendarSelectionListItem;

public final class CalendarCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final CalendarSelectionHolder holder;
   public final CalendarSelectionListItem item;

   public CalendarCheckedListener(CalendarSelectionHolder holder, CalendarSelectionListItem item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The listener is read from the holder on each change rather than captured at construction,
      // so a change with no listener set is dropped.
      ItemSelectionListener<ListItem> listener = this.holder.selectionListener;
      if (listener != null) {
         listener.onItemSelected(this.item, isChecked);
      }

   }
}
