/*
 * Row view holder for one selectable calendar: bind shows the calendar's name, sets the checkbox
 * to the item's selected state and tints it with the calendar's colour. Checkbox changes go
 * through CalendarCheckedListener to the holder's selection listener, and a tap on the row itself
 * is routed to the checkbox by CalendarSelectionClickListener, so both paths report through the
 * same listener.
 */
package app.calendar.holders;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.models.listitems.calendar.CalendarSelectionListItem;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarSelectionHolder extends BaseViewHolder {
    public CalendarSelectionHolder(ViewGroup parent) {
        super(LayoutInflater.from(checkParent$CalendarSelectionHolder(parent).getContext()).inflate(R.layout.list_item_calendar_selection, parent, false));
    }

    // Null check on the parent before it is handed to super()
    private static ViewGroup checkParent$CalendarSelectionHolder(ViewGroup parent) {
        if (parent != null) {
            return parent;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void bind(ListItem listItem) {
        CalendarSelectionListItem item = (CalendarSelectionListItem) listItem;

        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }

        TextView calendarTitle = (TextView) this.itemView.findViewById(nl.talririx.R.id.calendarTitle);
        Intrinsics.checkExpressionValueIsNotNull(calendarTitle, "itemView.calendarTitle");
        calendarTitle.setText(item.getAppCalendar().getName());

        CheckBox calendarCheckBox = (CheckBox) this.itemView.findViewById(nl.talririx.R.id.calendarCheckBox);
        // The old listener is removed before setChecked because setChecked fires the change
        // listener; without this, rebinding a recycled row would report a selection change for the
        // item it showed before.
        calendarCheckBox.setOnCheckedChangeListener(null);
        calendarCheckBox.setChecked(item.isSelected());

        // ColorStateList.valueOf applies the single calendar colour to every checkbox state.
        calendarCheckBox.setButtonTintList(ColorStateList.valueOf(item.getAppCalendar().getColor()));
        calendarCheckBox.setOnCheckedChangeListener(new CalendarCheckedListener(this, item));
        this.itemView.setOnClickListener(new CalendarSelectionClickListener(this));
    }
}
