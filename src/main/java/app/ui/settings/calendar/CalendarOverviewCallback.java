/*
 * Kotlin one-argument callback that takes a settings fragment and, for a non-null argument,
 * refreshes the calendars of the holder's own fragment using the context of the holder's view.
 */
package app.ui.settings.calendar;

import android.content.Context;

import nl.talririx.controllers.fragments.settings.general.calendar.SettingsCalendarOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarOverviewCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<SettingsCalendarOverviewFragment, Unit> {
    public final CalendarOverviewHolder source;

    public CalendarOverviewCallback(CalendarOverviewHolder holder) {
        super(1);
        this.source = holder;
    }

    /**
     * The argument is only checked for null and is otherwise unused; the refresh reads
     * source.fragment and source.view, so both must be set on the holder before the callback runs.
     */
    @Override
    public Unit invoke(SettingsCalendarOverviewFragment settingsCalendarOverviewFragment) {
        if (settingsCalendarOverviewFragment != null) {
            SettingsCalendarOverviewFragment fragment = this.source.fragment;
            Context context = this.source.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            SettingsCalendarOverviewFragment.updateCalendars(fragment, context);
            return Unit.INSTANCE;
        }
        // A null argument is handed to Kotlin's parameter check, which throws, so nothing is
        // refreshed and the throw null after it is not reached.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
