/*
 * Row view holder for a section header in the calendar selection list: the constructor inflates
 * the header layout and bind copies the item's header title into the headerTitle text view. A null
 * parent or null item fails before any view is touched, and the header sets no click handling.
 */
package app.calendar.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.calendar.CalendarSelectionHeaderListItem;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarSelectionHeaderHolder extends BaseViewHolder {
   public CalendarSelectionHeaderHolder(ViewGroup parent) {
      // attachToRoot is false, so the parent only supplies layout parameters and the view is not
      // added to it here.
      super(LayoutInflater.from(checkParent(parent).getContext()).inflate(R.layout.list_item_calendar_selection_header, parent, false));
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
      CalendarSelectionHeaderListItem item = (CalendarSelectionHeaderListItem)listItem;
      if (item != null) {
         TextView headerTitle = (TextView)this.itemView.findViewById(nl.talririx.R.id.headerTitle);
         Intrinsics.checkExpressionValueIsNotNull(headerTitle, "itemView.headerTitle");
         headerTitle.setText(item.getHeaderTitle());
      } else {
         Intrinsics.checkNotNullParameter(null, "listItem");
         throw null;
      }
   }
}
