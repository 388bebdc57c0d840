/*
 * Runnable that hands a calendar list to the settings fragment's calendar adapter, reading the
 * list from a shared Kotlin reference box.
 */
package app.ui.settings.calendar;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.settings.general.calendar.SettingsCalendarOverviewFragment;

import kotlin.jvm.internal.Ref;

public final class CalendarListUpdater implements Runnable {
    public final SettingsCalendarOverviewFragment fragment;
    public final Ref.ObjectRef list;

    public CalendarListUpdater(SettingsCalendarOverviewFragment settingsCalendarOverviewFragment, Ref.ObjectRef yVar) {
        this.fragment = settingsCalendarOverviewFragment;
        this.list = yVar;
    }

    @Override
    public final void run() {
        // The box's element is read when the task runs, not when it is built, so a value assigned
        // to it after creation is the one used; the cast to ArrayList is unchecked.
        this.fragment.calendarAdapter.setItems((ArrayList) this.list.element);
    }
}
