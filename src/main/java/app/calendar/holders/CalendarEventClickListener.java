/*
 * Handles a tap on a calendar event row by logging a named event through AppUtils and then handing
 * the bound event item to the holder's click listener, if one is set.
 */
package app.calendar.holders;

import android.view.View;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import app.utils.AppUtils;

import nl.talririx.models.listitems.calendar.AppCalendarEventListItem;

public final class CalendarEventClickListener implements View.OnClickListener {
   public final CalendarEventHolder holder;
   public final AppCalendarEventListItem item;

   public CalendarEventClickListener(CalendarEventHolder holder, AppCalendarEventListItem item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The event is logged on every tap, even when no click listener is attached.
      AppUtils.logFlurryEventNoParams("route - found - destination - through - calendar");
      ItemClickListener<ListItem> listener = this.holder.clickListener;
      if (listener != null) {
         listener.onListItemClicked(this.item);
      }

   }
}
