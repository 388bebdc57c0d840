package nl.talririx.controllers.fragments.settings.general.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashSet;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class SettingsCalendarOverviewFragmentTest {

    /** Settings -> calendars lists the phone's calendars; ticking one links it for the route search. */
    @Test
    public void tickedCalendarIsLinked() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        Robolectric.buildContentProvider(PhoneCalendars.class).create(CalendarContract.AUTHORITY);
        PreferenceKeys.linkedCalendars.putStringSet(app, new HashSet<String>());

        SettingsActivity activity = SettingsPath.open(R.id.homeCalendar);
        RecyclerView list = activity.findViewById(R.id.calendarRecyclerView);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        list.getChildAt(1).performClick();
        assertEquals(Collections.singleton("7"), PreferenceKeys.linkedCalendars.getStringSet(app));
    }

    /** The phone's calendar store, holding one calendar. */
    public static class PhoneCalendars extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7, "Work", 0xff3366cc});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
