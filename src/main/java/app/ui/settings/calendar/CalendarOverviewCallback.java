package app.ui.settings.calendar;

import android.content.Context;

import nl.talririx.controllers.fragments.settings.general.calendar.SettingsCalendarOverviewFragment;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * One-argument callback (super(1)) that reloads the calendar list when the overview fragment calls
 * it.
 */
public final class CalendarOverviewCallback extends l implements s0.v.b.l<SettingsCalendarOverviewFragment, o> {
    public final CalendarOverviewHolder source;

    public CalendarOverviewCallback(CalendarOverviewHolder holder) {
        super(1);
        this.source = holder;
    }

    @Override
    public o invoke(SettingsCalendarOverviewFragment settingsCalendarOverviewFragment) {
        // The argument is only checked for null. The refresh uses the holder's fragment and view
        // context. A null argument ends in a throw.
        if (settingsCalendarOverviewFragment != null) {
            SettingsCalendarOverviewFragment fragment = this.source.fragment;
            Context context = this.source.view.getContext();
            k.a((Object) context, "view.context");
            SettingsCalendarOverviewFragment.updateCalendars(fragment, context);
            return o.a;
        }
        k.a("it");
        throw null;
    }
}
