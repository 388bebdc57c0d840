package app.calendar.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.list.ListItem;
import nl.talririx.models.data.calendar.AppCalendarEvent;
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem;

/** The next calendar event in the route search: its row shows the event and a tap hands it on as destination. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventHolderTest {

    @Test
    public void tappingTheEventRowHandsTheEventOnAsDestination() {
        Context context = RuntimeEnvironment.getApplication();
        CalendarEventHolder holder = new CalendarEventHolder(new FrameLayout(context));
        List<ListItem> clicked = new ArrayList<>();
        holder.clickListener = clicked::add;
        AppCalendarEventListItem item = new AppCalendarEventListItem(
                new AppCalendarEvent(7, "Dentist", "Stationsplein 1 Utrecht", 1_800_000_000_000L, false));

        holder.bind(item);
        holder.itemView.performClick();

        TextView title = holder.itemView.findViewById(nl.talririx.R.id.calendarTitle);
        TextView location = holder.itemView.findViewById(nl.talririx.R.id.calendarLocation);
        assertTrue(title.getText().toString().endsWith(" Dentist"));
        assertEquals("Stationsplein 1 Utrecht", location.getText().toString());
        assertEquals(1, clicked.size());
        assertSame(item, clicked.get(0));
    }
}
