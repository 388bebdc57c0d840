package h.a.e.earlywarning;

import app.singleton.Singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alert.PreferenceKeys;
import app.earlywarning.EarlyWarningService;
import app.trip.updates.AlertPlayer;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;

/**
 * The early-warning audio override that the background services install on EarlyWarningService:
 * it raises the warning's alarm on the device and counts the warning in the session's trip
 * statistics; with no device connected and no sound pack it answers false, so the service plays
 * its own warning sound.
 */
@RunWith(RobolectricTestRunner.class)
public class EarlyWarningHandlerTest {

    @Before
    @After
    public void dropTheService() {
        // The shared service keeps the override and the application it was made on.
        Singletons.reset(EarlyWarningService.companion, EarlyWarningService.class);
    }

    @Test
    public void leavesTheSoundToTheServiceWithoutDeviceOrSoundPack() {
        Context context = RuntimeEnvironment.getApplication();
        AlertPlayer.companion.start(context);
        EarlyWarningService service = EarlyWarningService.companion.getInstance(context);
        service.overrideAudioCallback = new EarlyWarningHandler(service);
        EarlyWarningNotification ambulance = new EarlyWarningNotification();
        ambulance.setType(EarlyWarningTypeEnum.AMBULANCE);

        assertFalse(service.overrideAudioCallback.invoke(ambulance));
        assertEquals(1, PreferenceKeys.sessionTripData.get(context).getAppWarnings().getEarlyWarnings().getAmbulance());
    }
}
