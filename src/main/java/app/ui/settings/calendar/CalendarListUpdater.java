package app.ui.settings.calendar;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.settings.general.calendar.SettingsCalendarOverviewFragment;

import s0.v.c.y;

/**
 * Runnable that replaces all the adapter items with the value held in list.a. The cast fails if
 * that value is not an ArrayList.
 */
public final class CalendarListUpdater implements Runnable {
    public final SettingsCalendarOverviewFragment fragment;
    public final y list;

    public CalendarListUpdater(SettingsCalendarOverviewFragment settingsCalendarOverviewFragment, y yVar) {
        this.fragment = settingsCalendarOverviewFragment;
        this.list = yVar;
    }

    @Override
    public final void run() {
        this.fragment.calendarAdapter.setItems((ArrayList) this.list.a);
    }
}
