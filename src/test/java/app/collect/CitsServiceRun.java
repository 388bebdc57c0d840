package app.collect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.location.GpsFix;
import app.phoneid.prefs.PrefValue;
import app.route2.RouteServiceImpl;
import app.singleton.Singletons;
import app.state.LocationHistory;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.services.base.TalririxBaseService;

/**
 * The app's C-ITS service as the foreground service starts it with the other background services,
 * against the stand-in of stubs/servers/cits.py. The background services are shared singletons:
 * each test starts its own and drops them after, with the main screen it opened.
 */
public final class CitsServiceRun {
    private ServiceController<TalririxBaseService> controller;
    private ActivityController<MainDrawerActivity> mainScreen;

    /** Switches C-ITS and the given parts of it on, at the stand-in, puts the car near (52.09, 5.12) when asked, and starts the foreground service. */
    @SafeVarargs
    public final AppCitsService start(boolean nearby, PrefValue<Boolean>... parts) {
        Application context = RuntimeEnvironment.getApplication();
        dropShared();
        app.alerts.PreferenceKeys.citsEnabled.putBoolean(context, true);
        for (PrefValue<Boolean> part : parts) part.putBoolean(context, true);
        app.alert.PreferenceKeys.citsBaseUrl.putString(context, "LOCAL_STAND_IN");
        if (nearby) {
            Location here = GpsFix.at(52.09, 5.12);
            LocationHistory.lastLocation = here;
            LocationHistory.pendingLocation = here;
        }
        controller = Robolectric.buildService(TalririxBaseService.class).create();
        return AppCitsService.Companion.getInstance(context);
    }

    /** Opens the main screen over the started service and waits until it has settled. */
    public MainDrawerActivity mainScreen() {
        mainScreen = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return mainScreen.get();
    }

    public void stop() {
        if (mainScreen != null) mainScreen.pause().stop().destroy();
        mainScreen = null;
        if (controller != null) controller.destroy();
        controller = null;
        LocationHistory.lastLocation = null;
        LocationHistory.pendingLocation = null;
        dropShared();
    }

    private static void dropShared() {
        Singletons.reset(AppCitsService.Companion, AppCitsService.class);
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        // one of those services: once stopped, it no longer tells of a route's end
        Singletons.reset(RouteServiceImpl.Companion, RouteServiceImpl.class);
    }
}
