package app.environment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.PreferenceKeys;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import rx.Subscription;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NightmodeTaskTest {

    /** With automatic night mode off, the force setting decides, and a change of it is followed at once. */
    @Test
    public void theForceSettingSwitchesNightModeOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceKeys.automaticNightmode.putBoolean(app, false);
        PreferenceKeys.nightmodeForceActive.putBoolean(app, true);
        List<Boolean> states = new CopyOnWriteArrayList<>();
        Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(states::add, Schedulers.immediate());

        NightmodeTask task = new NightmodeTask(app);
        task.start();
        assertEquals(Boolean.TRUE, states.get(states.size() - 1));

        PreferenceKeys.nightmodeForceActive.putBoolean(app, false);
        assertEquals(Boolean.FALSE, states.get(states.size() - 1));

        task.stop();
        subscription.unsubscribe();
    }
}
