package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import app.alerts.AppPreferences;
import nl.talririx.TalririxApplication;
import nl.talririx.services.parking.model.common.Parking4411Session;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * A running parking session schedules its reminder at the next interval; when the alarm fires
     * the reminder names the zone, shown while the app is in the background.
     */
    @Test
    public void parkingReminderShowsWhenItsAlarmFires() throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        // The reminder is for a driver who left the app.
        TalririxApplication.setInBackground(true);
        Parking4411Session session = new Gson().fromJson(
                "{\"details\": {\"location_code\": \"3021\", \"license_plate\": \"12ABC3\"}}", Parking4411Session.class);
        NotificationsKt.scheduleParkingReminder(app, session);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        long interval = TimeUnit.MINUTES.toMillis(AppPreferences.getLong(app, AppPreferences.parkingActiveSessionNotificationInterval));
        assertEquals(interval, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() <= interval);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(34567);
        assertNotNull(reminder);
        assertTrue(shadowOf(reminder).getContentText().toString().contains("3021"));
    }

    /** With a two-hour interval, a session parked 90 minutes ago is reminded of 30 minutes later. */
    @Test
    public void parkingReminderCountsTheWholeParkedTime() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setLong(app, AppPreferences.parkingActiveSessionNotificationInterval, 120L);
        Instant parked = Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(90, ChronoUnit.MINUTES);
        Parking4411Session session = new Gson().fromJson("{\"time_start\": \"" + parked + "\", \"details\": {\"location_code\": \"3021\","
                + " \"license_plate\": \"12ABC3\"}}", Parking4411Session.class);
        NotificationsKt.scheduleParkingReminder(app, session);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() <= TimeUnit.MINUTES.toMillis(31));
    }
}
