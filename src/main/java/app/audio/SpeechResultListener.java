/*
 * Turns text-to-speech utterance events into one boolean callback: completion passes true, both
 * error overloads pass false, and utterance start is ignored.
 */
package app.audio;

import android.speech.tts.UtteranceProgressListener;

import kotlin.jvm.functions.Function1;

public final class SpeechResultListener extends UtteranceProgressListener {
    public final Function1 callback;

    public void onStart(String str) {
    }

    public SpeechResultListener(Function1 callback) {
        this.callback = callback;
    }

    public void onDone(String utteranceId) {
        this.callback.invoke(Boolean.valueOf(true));
    }

    public void onError(String utteranceId) {
        this.callback.invoke(Boolean.valueOf(false));
    }

    /**
     * The error code is dropped, so the callback cannot tell one error kind from another.
     */
    public void onError(String utteranceId, int errorCode) {
        this.callback.invoke(Boolean.valueOf(false));
    }
}
