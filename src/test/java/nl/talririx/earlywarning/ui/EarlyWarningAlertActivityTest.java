package nl.talririx.earlywarning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.util.EarlyWarningNotificationUtils;
import nl.talririx.earlywarning.util.EarlyWarningUtils;

@RunWith(RobolectricTestRunner.class)
public class EarlyWarningAlertActivityTest {

    /**
     * A warning from the early-warning server opens the full-screen alert with the vehicle's name
     * and its distance rounded to 25 m; the alert closes when the warning ends.
     */
    @Test
    public void showsTheVehicleAndClosesWhenTheWarningEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EarlyWarningNotification notification = EarlyWarningNotificationUtils.INSTANCE.parseJSONObject(new JSONObject(
                "{\"distance\":137.4,\"heading\":90,\"type\":\"ambulance\",\"max_distance\":1000,"
                        + "\"description\":[\"Ambulance\",\"Approaching from behind\"]}"));

        EarlyWarningUtils.startEarlyWarningAlertActivity(null, app, notification);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<EarlyWarningAlertActivity> controller = Robolectric.buildActivity(EarlyWarningAlertActivity.class, started).setup();
        EarlyWarningAlertActivity activity = controller.get();

        assertEquals("Ambulance", ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
        assertEquals("125 m", ((TextView) activity.findViewById(android.R.id.text1)).getText().toString());

        activity.onEarlyWarningNotificationUpdate(null, null);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** A warning in colours that Android does not know by name ("orange") still opens the alert. */
    @Test
    public void aWarningInUnknownColoursStillOpensTheAlert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EarlyWarningNotification notification = EarlyWarningNotificationUtils.INSTANCE.parseJSONObject(new JSONObject(
                "{\"distance\":60,\"heading\":90,\"type\":\"ambulance\",\"max_distance\":1000,"
                        + "\"colors\":[\"orange\",\"red\"],\"description\":[\"Ambulance\",\"Ahead\"]}"));

        EarlyWarningUtils.startEarlyWarningAlertActivity(null, app, notification);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        EarlyWarningAlertActivity activity = Robolectric.buildActivity(EarlyWarningAlertActivity.class, started).setup().get();
        assertEquals("Ambulance", ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
    }
}
