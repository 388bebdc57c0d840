package app.audio;

public final class TtsCompletionAction extends s0.v.c.l implements s0.v.b.a<s0.o> {

    public final TtsRequest holder;

    /**
     * After TTS succeeds, posts the finish callback to the UI handler, then enqueues the request's
     * sound file on the calling thread.
     */
    @Override
    public final s0.o invoke() {
        AppAudioManager.companion.logDebug("TTS played successfully");
        AppAudioManager manager = this.holder.outer;
        manager.uiHandler.post(new PlaybackCompleteRunnable(this));

        TtsRequest request = this.holder;
        request.outer.enqueueSound(request.soundFileName, request.language, false);
        return s0.o.a;
    }

    public TtsCompletionAction(TtsRequest holder) {
        super(0);
        this.holder = holder;
    }
}
