/*
 * Makes a tap anywhere on a calendar selection row act as a tap on its checkbox: performClick
 * toggles the box, which in turn fires the CalendarCheckedListener attached in
 * CalendarSelectionHolder.bind.
 */
package app.calendar.holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarSelectionClickListener implements View.OnClickListener {
   public final CalendarSelectionHolder holder;

   public CalendarSelectionClickListener(CalendarSelectionHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      view = this.holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
      ((AppCompatCheckBox)view.findViewById(nl.talririx.R.id.calendarCheckBox)).performClick();
   }
}
