package nl.talririx.services.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import app.alert.PreferenceKeys;
import app.main.services.notification.NotificationService;
import app.talnelio.TalneLioService;
import app.tasks2.TaskRegistry;
import app.trip.updates.AlertPlayer;
import h.a.e.taskmanager.TaskManager;
import nl.talririx.services.lba.LBADataService;

/** The foreground service starts the background services and the driving tasks, and stops them again (ending the trip session). */
@RunWith(RobolectricTestRunner.class)
public class TalririxBaseServiceTest {

    @Test
    public void startsAndStopsTheBackgroundServicesAndTheDrivingTasks() {
        Application app = RuntimeEnvironment.getApplication();
        // a trip session runs, as the launcher starts it
        AlertPlayer.companion.start(app);
        ServiceController<TalririxBaseService> controller = Robolectric.buildService(TalririxBaseService.class).create();

        assertTrue("the location-based messages download was not started", LBADataService.Companion.getInstance(app).isStarted());
        assertTrue("the destination prediction was not started", TalneLioService.Companion.getInstance(app).isStarted());
        assertNotNull("no permanent notification", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationService.NOTIFICATION_ID));
        assertTrue("the idle check is not among the driving tasks", TaskRegistry.tasks.contains(TaskManager.companion.getInstance(app).checkIdleTask));
        assertFalse("no driving task ticks", TaskRegistry.timers.isEmpty());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        controller.destroy();
        assertEquals("the session's time was not added at its end", 65L, PreferenceKeys.sessionTripData.get(app).getSessionTimeInSeconds());
        assertFalse("the background services kept running", LBADataService.Companion.getInstance(app).isStarted());
        assertTrue("the driving tasks kept ticking", TaskRegistry.timers.isEmpty());
    }
}
