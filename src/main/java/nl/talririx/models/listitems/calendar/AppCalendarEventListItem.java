package nl.talririx.models.listitems.calendar;

import nl.talririx.interfaces.baselistitem.BaseListItem;
import nl.talririx.models.data.calendar.AppCalendarEvent;

/**
 * The row of the next calendar event in the route search (view type 48, CalendarEventHolder).
 */
public final class AppCalendarEventListItem implements BaseListItem {

    public final AppCalendarEvent appCalendarEvent;

    public AppCalendarEventListItem(AppCalendarEvent appCalendarEvent) {
        this.appCalendarEvent = appCalendarEvent;
    }

    public AppCalendarEvent getAppCalendarEvent() {
        return appCalendarEvent;
    }

    @Override
    public int getItemId() {
        return appCalendarEvent.getId();
    }

    @Override
    public int getContentHash() {
        String location = appCalendarEvent.getLocationName();
        return (location != null ? location.hashCode() : 0) ^ Long.valueOf(appCalendarEvent.getBegin()).hashCode();
    }

    @Override
    public int getItemViewType() {
        return 48;
    }
}
