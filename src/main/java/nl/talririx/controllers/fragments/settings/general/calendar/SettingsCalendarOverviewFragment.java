package nl.talririx.controllers.fragments.settings.general.calendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.alerts.PreferenceKeys;
import app.list.adapter.ItemListAdapter;
import app.log.LogUtil;
import app.ui.list.ListItem;
import app.ui.select.ItemSelectionListener;
import app.ui.settings.calendar.CalendarListUpdater;
import app.ui.settings.calendar.CalendarOverviewHolder;

import kotlin.jvm.internal.Ref;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.models.data.calendar.AppCalendar;
import nl.talririx.models.listitems.calendar.CalendarSelectionHeaderListItem;
import nl.talririx.models.listitems.calendar.CalendarSelectionListItem;

import org.jetbrains.anko.AsyncKt;

/**
 * The phone's calendars, one checkbox each: the events of the checked (linked) calendars are
 * offered as destinations in the route search. Reading the calendars needs READ_CALENDAR.
 */
public final class SettingsCalendarOverviewFragment extends BaseSettingsFragment {
    public static final int REQUEST_READ_CALENDAR = 4711;

    public final ItemListAdapter calendarAdapter = new ItemListAdapter();

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_calendar_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_calendar_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(nl.talririx.R.id.calendarRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(calendarAdapter);
        calendarAdapter.longClickListener = new ItemSelectionListener<ListItem>() {
            @Override
            public void onItemSelected(ListItem item, Boolean selected) {
                Context context = getContext();
                if (context != null && item instanceof CalendarSelectionListItem) {
                    linkCalendar(context, (CalendarSelectionListItem) item, selected);
                }
            }
        };
        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            AsyncKt.doAsync(this, null, new CalendarOverviewHolder(this, view));
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_READ_CALENDAR);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        View view = getView();
        if (requestCode == REQUEST_READ_CALENDAR && view != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AsyncKt.doAsync(this, null, new CalendarOverviewHolder(this, view));
        }
    }

    /** Adds the calendar to the linked calendars, or takes it out. */
    public static void linkCalendar(Context context, CalendarSelectionListItem item, boolean selected) {
        item.setSelected(selected);
        Set<String> linked = new HashSet<>(PreferenceKeys.linkedCalendars.getStringSet(context));
        String id = String.valueOf(item.getAppCalendar().getId());
        if (selected) {
            linked.add(id);
        } else {
            linked.remove(id);
        }
        PreferenceKeys.linkedCalendars.putStringSet(context, linked);
    }

    /** Reads the phone's calendars and hands the rows to the list on the main thread. */
    public static void updateCalendars(SettingsCalendarOverviewFragment fragment, Context context) {
        Ref.ObjectRef list = new Ref.ObjectRef();
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new CalendarSelectionHeaderListItem(context.getString(R.string.settings_calendar_header), 0));
        Set<String> linked = PreferenceKeys.linkedCalendars.getStringSet(context);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.CALENDAR_COLOR},
                    null, null, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " ASC");
            while (cursor != null && cursor.moveToNext()) {
                AppCalendar calendar = new AppCalendar(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
                items.add(new CalendarSelectionListItem(calendar, linked.contains(String.valueOf(calendar.getId()))));
            }
        } catch (Exception e) {
            LogUtil.logLabeledError("CalendarDao", "Exception while getting calendars: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        list.element = items;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CalendarListUpdater(fragment, list));
        }
    }
}
