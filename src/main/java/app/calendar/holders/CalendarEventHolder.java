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

import s0.v.c.k;

public final class CalendarEventHolder extends BaseViewHolder {
   public CalendarEventHolder(ViewGroup parent) {
      super(LayoutInflater.from(checkParent(parent).getContext()).inflate(R.layout.list_item_calendar_destination, parent, false));
   }

   /**
    * Static so it can run inside the super(...) argument. A null parent never reaches the
    * inflater, and the method always ends by throwing instead of returning.
    */
   private static ViewGroup checkParent(ViewGroup parent) {
      if (parent != null) {
         return parent;
      } else {
         k.a("parent");
         throw null;
      }
   }

   @Override
   public void bind(ListItem listItem) {
      AppCalendarEventListItem item = (AppCalendarEventListItem)listItem;
      if (item != null) {
         TextView textView = (TextView)this.itemView.findViewById(nl.talririx.R.id.calendarTitle);
         k.a(textView, "itemView.calendarTitle");
         AppCalendarEvent event = item.getAppCalendarEvent();
         View view = this.itemView;
         k.a(view, "itemView");
         Context context = view.getContext();
         k.a(context, "itemView.context");
         textView.setText(event.getTitle(context));
         view = this.itemView;
         k.a(view, "itemView");
         textView = (TextView)view.findViewById(nl.talririx.R.id.calendarLocation);
         k.a(textView, "itemView.calendarLocation");
         textView.setText(item.getAppCalendarEvent().getLocationName());
         // A new listener is built on every bind, so a recycled row reports the item it now shows,
         // not the one it showed before.
         this.itemView.setOnClickListener((View.OnClickListener)(new CalendarEventClickListener(this, item)));
      } else {
         k.a("listItem");
         throw null;
      }
   }
}
