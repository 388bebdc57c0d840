package h.a.e.speech;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;

@RunWith(RobolectricTestRunner.class)
public class TtsSingletonTest {

    /** An engine that fails to start turns both spoken features off in the settings of the context it was made with. */
    @Test
    public void aFailedEngineStartTurnsTheSpokenFeaturesOff() {
        Context context = RuntimeEnvironment.getApplication();
        TtsSingleton manager = new TtsSingleton(context);

        manager.onInit(TextToSpeech.ERROR);

        assertFalse(PreferenceKeys.enableCustomSpokenWarnings.getBoolean(context));
        assertFalse(PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(context));
    }
}
