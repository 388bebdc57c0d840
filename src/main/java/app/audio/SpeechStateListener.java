/*
 * Keeps the manager's shared ttsIsBusy flag in step with speech progress: it is set when an
 * utterance starts and cleared on completion or on either error form, each of which then runs the
 * callback.
 */
package app.audio;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechStateListener extends UtteranceProgressListener {
    public final AppTtsManager manager;
    public final kotlin.jvm.functions.Function0 callback;

    public SpeechStateListener(AppTtsManager manager, kotlin.jvm.functions.Function0 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onDone(String utteranceId) {
        // The flag is cleared before the callback runs, so code in the callback already sees the
        // engine as free.
        this.manager.ttsIsBusy = false;
        this.callback.invoke();
    }

    public void onError(String utteranceId) {
        this.manager.ttsIsBusy = false;
        this.callback.invoke();
    }

    public void onStart(String utteranceId) {
        this.manager.ttsIsBusy = true;
    }

    public void onError(String utteranceId, int errorCode) {
        this.manager.ttsIsBusy = false;
        this.callback.invoke();
    }
}
