package nl.talririx.models.data.calendar;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * An upcoming event of the user's calendar with a location, offered as a route destination.
 */
public final class AppCalendarEvent {

    public final int id;
    public final String title;
    public final String locationName;
    public final long begin;
    public final boolean allDay;

    public AppCalendarEvent(int id, String title, String locationName, long begin, boolean allDay) {
        this.id = id;
        this.title = title;
        this.locationName = locationName;
        this.begin = begin;
        this.allDay = allDay;
    }

    public int getId() {
        return id;
    }

    /** The title, after the start time unless the event lasts all day. */
    public String getTitle(Context context) {
        String name = title != null ? title : "";
        return allDay ? name : DateFormat.getTimeFormat(context).format(new Date(begin)) + " " + name;
    }

    public String getLocationName() {
        return locationName;
    }

    public long getBegin() {
        return begin;
    }

    public boolean getAllDay() {
        return allDay;
    }
}
