/*
 * On text-to-speech completion, logs success and posts the item's finished callback to the
 * manager's UI handler. It then enqueues the request's sound file in the same language.
 */
package app.audio;

public final class TtsCompletionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final TtsRequest holder;

    @Override
    public final kotlin.Unit invoke() {
        AppAudioManager.companion.logDebug("TTS played successfully");
        AppAudioManager manager = this.holder.outer;
        manager.uiHandler.post(new PlaybackCompleteRunnable(this));

        TtsRequest request = this.holder;
        // This enqueue runs on the calling thread, so it can happen before the posted callback
        // runs.
        request.outer.enqueueSound(request.soundFileName, request.language, false);
        return kotlin.Unit.INSTANCE;
    }

    public TtsCompletionAction(TtsRequest holder) {
        super(0);
        this.holder = holder;
    }
}
