package app.ui.settings.calendar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.general.calendar.SettingsCalendarOverviewFragment;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * The calendar overview's start-up step, run off the main thread once reading the calendars is
 * allowed: it hands over to the main thread, where CalendarOverviewCallback reloads the list while
 * the fragment still exists.
 */
public final class CalendarOverviewHolder extends Lambda<Unit> implements Function1<AnkoAsyncContext<SettingsCalendarOverviewFragment>, Unit> {
    public final SettingsCalendarOverviewFragment fragment;
    public final View view;

    public CalendarOverviewHolder(SettingsCalendarOverviewFragment fragment, View view) {
        super(1);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<SettingsCalendarOverviewFragment> receiver) {
        AsyncKt.uiThread(receiver, new CalendarOverviewCallback(this));
        return Unit.INSTANCE;
    }
}
