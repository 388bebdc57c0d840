/*
 * Row view holder for a calendar event: the constructor inflates the row layout against the given
 * parent, and bind fills the title and location text from the item's AppCalendarEvent and attaches
 * a CalendarEventClickListener that forwards taps to this holder's click listener. A null parent
 * or item fails before any view is touched.
 */
package app.calendar.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.data.calendar.AppCalendarEvent;
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventHolder extends BaseViewHolder {
   public CalendarEventHolder(ViewGroup parent) {
      // The null check runs inside the super call because Java requires super to come first;
      // attachToRoot is false, so the parent only supplies layout parameters and the view is not
      // added to it here.
      super(LayoutInflater.from(checkParent(parent).getContext()).inflate(R.layout.list_item_calendar_destination, parent, false));
   }

   private static ViewGroup checkParent(ViewGroup parent) {
      if (parent != null) {
         return parent;
      } else {
         Intrinsics.checkNotNullParameter(null, "parent");
         throw null;
      }
   }

   @Override
   public void bind(ListItem listItem) {
      AppCalendarEventListItem item = (AppCalendarEventListItem)listItem;
      if (item != null) {
         TextView textView = (TextView)this.itemView.findViewById(nl.talririx.R.id.calendarTitle);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.calendarTitle");
         AppCalendarEvent event = item.getAppCalendarEvent();
         View view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         Context context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
         // getTitle takes the row's context, which is why itemView's context is fetched before the
         // text is set.
         textView.setText(event.getTitle(context));
         view = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         textView = (TextView)view.findViewById(nl.talririx.R.id.calendarLocation);
         Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.calendarLocation");
         textView.setText(item.getAppCalendarEvent().getLocationName());
         // A new listener is attached on each bind so a recycled row forwards the item it now
         // shows, not an earlier one.
         this.itemView.setOnClickListener((View.OnClickListener)(new CalendarEventClickListener(this, item)));
      } else {
         Intrinsics.checkNotNullParameter(null, "listItem");
         throw null;
      }
   }
}
