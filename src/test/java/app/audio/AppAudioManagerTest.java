package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.language2.LanguageManager;
import app.singleton.Singletons;
import kotlin.Unit;

/** Voice output as the alert engine asks for it: the text is queued, spoken by the TTS engine, and the caller hears back. */
@RunWith(RobolectricTestRunner.class)
public class AppAudioManagerTest {

    @Test
    public void speakTtsSpeaksTheTextAndReportsTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        // shared managers: one an earlier test built holds that test's engine and queue
        Singletons.reset(AppTtsManager.companion, AppTtsManager.class);
        Singletons.reset(AppAudioManager.Companion, AppAudioManager.class);
        // the device has a voice for the app's language
        ShadowTextToSpeech.addLanguageAvailability(LanguageManager.instance.getForcedLanguage(context).getLocale());
        AppAudioManager manager = AppAudioManager.Companion.getInstance(context);
        AppTtsManager tts = AppTtsManager.companion.getInstance(context);
        ShadowTextToSpeech shadowTts = shadowOf(tts.textToSpeech);
        // the TTS engine reports that it is ready
        shadowTts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        AtomicBoolean finished = new AtomicBoolean();
        manager.speakTTS("Speed trap ahead", null, () -> {
            finished.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Speed trap ahead", shadowTts.getLastSpokenText());

        // the engine reports the utterance as done: the queue ends and the caller is told
        shadowTts.getUtteranceProgressListener().onDone("fm");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.get());
    }

    /** A message with nothing to say still tells the caller that it is done, so a caller waiting on it goes on. */
    @Test
    public void anEmptyMessageReportsTheEndAtOnce() {
        AtomicBoolean finished = new AtomicBoolean();
        AppAudioManager.Companion.getInstance(RuntimeEnvironment.getApplication()).speakTTS("", null, () -> {
            finished.set(true);
            return Unit.INSTANCE;
        });
        assertTrue(finished.get());
    }
}
