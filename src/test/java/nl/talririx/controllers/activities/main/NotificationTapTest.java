package nl.talririx.controllers.activities.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.AlertNotifications;
import app.licenseplate.ParkingIntents;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.login.LoginActivity;

/**
 * Taps on the logged-out and parking notifications, whose actions the launcher hands on to the main
 * screen: the login screen, and parking on the running session (as the dashboard's session button opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    /** The screen that the main screen opens for the notification's tap. */
    private static Intent tap(Notification notification) {
        Context context = RuntimeEnvironment.getApplication();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, new Intent(context, MainDrawerActivity.class).setAction(tap.getAction())).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theLoggedOutNotificationOpensTheLoginScreenAndTheParkingOneTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(LoginActivity.class.getName(), tap(AlertNotifications.loggedOutNotification(context)).getComponent().getClassName());

        Intent parking = tap(AlertNotifications.parkingDrivingNotification(context));
        Intent session = ParkingIntents.createParkingIntent(context, "OpenParkingLocationFragment");
        assertEquals(session.getComponent(), parking.getComponent());
        assertEquals(session.getAction(), parking.getAction());
    }
}
