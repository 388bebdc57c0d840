package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import nl.talririx.controllers.activities.earlywarnings.EarlyWarningsAlertActivity;
import app.singleton.Singletons;
import app.state.LocationHistory;
import com.vtrafic.app.R;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.TalririxApplication;
import nl.talririx.services.base.TalririxBaseService;

/**
 * A vehicle with an impact attenuator, as the C-ITS connection hands it to the app's C-ITS service
 * while the app is in front, opens the early-warning screen with its title and distance; the
 * event's deletion closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImpactAttenuatorWarningTest {
    private ServiceController<TalririxBaseService> controller;

    @After
    public void stop() {
        if (controller != null) controller.destroy();
        TalririxApplication.setInBackground(true);
        LocationHistory.lastLocation = null;
        LocationHistory.pendingLocation = null;
        EarlyWarningsAlertActivity.busEarlyWarning.onNext(null);
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
    }

    private static JSONObject attenuator(String id, boolean deleted) throws Exception {
        return new JSONObject("{\"type\":\"ImpactAttenuator\",\"info\":{\"eventID\":\"" + id + "\",\"version\":1,"
                + "\"isDeleted\":" + deleted + ",\"geoJSON\":{\"type\":\"Point\",\"coordinates\":[5.12,52.092]}}}");
    }

    @Test
    public void impactAttenuatorAheadOpensTheWarningAndItsEndClosesIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        app.alerts.PreferenceKeys.citsEnabled.putBoolean(context, true);
        app.alert.PreferenceKeys.citsBaseUrl.putString(context, "LOCAL_STAND_IN");
        Location here = new Location("gps");
        here.setLatitude(52.09);
        here.setLongitude(5.12);
        LocationHistory.lastLocation = here;
        LocationHistory.pendingLocation = here;
        controller = Robolectric.buildService(TalririxBaseService.class).create();
        AppCitsService service = AppCitsService.Companion.getInstance(context);
        TalririxApplication.setInBackground(false);
        String id = "attenuator-" + System.nanoTime();

        service.citsService.getEventManager().analyzeMessage(attenuator(id, false));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started;
        do {
            started = shadowOf(context).getNextStartedActivity();
        } while (started != null && !EarlyWarningsAlertActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("the warning screen was not opened", started);
        ActivityController<EarlyWarningsAlertActivity> screen = Robolectric.buildActivity(EarlyWarningsAlertActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EarlyWarningsAlertActivity activity = screen.get();
        assertEquals(context.getString(R.string.report_roadworks_singleline),
                ((TextView) activity.findViewById(R.id.earlyWarningsAlertTitle)).getText().toString());
        assertEquals(context.getString(R.string.common_distance_in_x_m, "225"),
                ((TextView) activity.findViewById(R.id.earlyWarningsAlertDistance)).getText().toString());

        service.citsService.getEventManager().analyzeMessage(attenuator(id, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the screen stayed after the warning ended", activity.isFinishing());
    }
}
