package nl.talririx.services.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import app.avoidance.LbaTask;
import app.geohash.GeoHashPrecisions;
import app.location.GpsFix;
import app.location.LocationBusHub;
import ch.hsr.geohash.GeoHash;
import com.google.android.gms.maps.model.LatLng;
import h.a.e.lba.PassedLbaTracker;
import h.a.e.taskmanager.TaskManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.models.data.lba.geometry.LBAPolygon;
import nl.talririx.models.eventbuses.LBABus;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.content.LBATextContent;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.enums.LBANotificationType;

/**
 * A location-based message that notifies at the end of a trip: passed while driving, its
 * notification is scheduled when the foreground service stops at the end of the trip; one that
 * notifies on location is not.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfTripLbaTest {

    @After
    public void forgetPassedMessages() {
        PassedLbaTracker.passedLbas.clear();
    }

    @Test
    public void passedEndOfTripMessageIsNotifiedWhenTheTripEnds() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ServiceController<TalririxBaseService> service = Robolectric.buildService(TalririxBaseService.class).create();
        PassedLbaTracker.markPassed(point(lba(41, LBANotificationType.ON_LOCATION, "Fuel ahead")));
        service.destroy();
        assertNull("a message that notifies on location was scheduled at the end of the trip", lbaNotification(alarms));

        service = Robolectric.buildService(TalririxBaseService.class).create();
        PassedLbaTracker.markPassed(point(lba(42, LBANotificationType.END_OF_TRIP, "Park and ride nearby")));
        service.destroy();

        assertEquals("the end-of-trip message was not scheduled", "Park and ride nearby", lbaNotification(alarms));
    }

    /** Of two end-of-trip messages whose areas have the same two ids swapped, the one driven through is notified. */
    @Test
    public void theMessageWhoseAreaWasDrivenThroughIsNotifiedWhenTheTripEnds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ServiceController<TalririxBaseService> service = Robolectric.buildService(TalririxBaseService.class).create();
        LBA far = lba(1, LBANotificationType.END_OF_TRIP, "Park and ride ahead");
        LBA here = lba(2, LBANotificationType.END_OF_TRIP, "Fuel here");
        area(far, 2, 52.15);
        area(here, 1, 52.09);
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>(Arrays.asList(far, here)));
        GeoHashPrecisions.getBus(6).emit(GeoHash.withCharacterPrecision(52.09, 5.12, 6));
        LbaTask task = TaskManager.companion.getInstance(service.get()).lbaTask;
        // the task takes the messages, the area and the fix on the main thread and filters them in the background
        CitsStandIn.waitFor(() -> task.polygonsInGeoHashRange.size() > 0);
        LocationBusHub.getBus250M().emit(GpsFix.at(52.09, 5.12));
        CitsStandIn.waitFor(() -> !PassedLbaTracker.passedLbas.isEmpty());
        service.destroy();
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>());

        assertEquals("Fuel here", lbaNotification(alarms));
    }

    /** The text of the scheduled location-based message notification, if one is scheduled. */
    private static String lbaNotification(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            if (intent != null && intent.getIntExtra("extra_notification_id", 0) == 12345) {
                return intent.getStringExtra("extra_notification_description");
            }
        }
        return null;
    }

    private static LBA lba(int id, LBANotificationType type, String title) {
        LBA lba = new LBA();
        lba.id = id;
        lba.title = title;
        lba.subtitle = "";
        lba.notificationTitle = title;
        lba.informative = true;
        lba.notificationType = type;
        lba.content = new LBATextContent(title, "More", "https://example.org/lba/" + id);
        return lba;
    }

    /** A square area of the message, about a kilometre across, at the latitude, on longitude 5.12. */
    private static void area(LBA lba, int id, double latitude) {
        List<LatLng> square = Arrays.asList(new LatLng(latitude - 0.005, 5.11), new LatLng(latitude - 0.005, 5.13),
                new LatLng(latitude + 0.005, 5.13), new LatLng(latitude + 0.005, 5.11));
        LBAPolygon polygon = new LBAPolygon(id, square, Arrays.asList(GeoHash.withCharacterPrecision(52.09, 5.12, 4)));
        polygon.setLba(lba);
        lba.geometry.add(polygon);
    }

    private static LBAPoint point(LBA lba) {
        LBAPoint point = new LBAPoint(1, 52.09, 5.12, 100, null);
        point.setLba(lba);
        lba.geometry.add(point);
        return point;
    }
}
