package app.audio;

public final class PlaybackCompleteRunnable implements Runnable {

    public final TtsCompletionAction action;

    @Override
    public final void run() {
        // Runs the queued item's onFinished callback if one is set; its result is discarded.
        final s0.v.b.a<s0.o> onFinished = action.holder.item.onFinished;
        if (onFinished != null) {
            s0.o result = (s0.o) onFinished.invoke();
        }
    }

    public PlaybackCompleteRunnable(TtsCompletionAction action) {
        this.action = action;
    }
}
