package nl.talririx.receivers.colruyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import app.language.Language;
import app.language2.LanguageManager;
import app.prefs.PrefKeys;
import nl.talririx.controllers.activities.launcher.LauncherActivity;

/**
 * The handheld's logon-info broadcast, delivered to the receiver the manifest registers: the user
 * number and language are stored, the language is forced, and the app is restarted in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ColruytPDABroadcastReceiverTest {

    @Test
    public void logonInfoWithANewLanguageStoresItAndRestartsTheApp() {
        Application context = RuntimeEnvironment.getApplication();
        try {
            Intent logonInfo = new Intent("be.example.getuserinfo.RESEND_LOGON_INFO")
                    .putExtra("userInfo", "{\"PersNr\":\"4711\",\"Taalcode\":\"fr\"}");
            assertTrue(shadowOf(context).hasReceiverForIntent(logonInfo));
            context.sendBroadcast(logonInfo);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("4711", PrefKeys.firstKey);
            assertEquals("fr", PrefKeys.secondKey);
            assertEquals(Language.FRENCH, LanguageManager.instance.getForcedLanguage(context));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            ShadowAlarmManager.ScheduledAlarm restart = alarms.getNextScheduledAlarm();
            assertNotNull("no restart scheduled", restart);
            ShadowPendingIntent launch = shadowOf(restart.operation);
            assertEquals(LauncherActivity.class.getName(), launch.getSavedIntent().getComponent().getClassName());
        } finally {
            PrefKeys.firstKey = null;
            PrefKeys.secondKey = null;
        }
    }
}
