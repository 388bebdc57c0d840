/*
 * Runs the finished callback of the queue item behind a completed text-to-speech request, and does
 * nothing when the item has none.
 */
package app.audio;

public final class PlaybackCompleteRunnable implements Runnable {

    public final TtsCompletionAction action;

    @Override
    public final void run() {
        final kotlin.jvm.functions.Function0<kotlin.Unit> onFinished = action.holder.item.onFinished;
        if (onFinished != null) {
            kotlin.Unit result = (kotlin.Unit) onFinished.invoke();
        }
    }

    public PlaybackCompleteRunnable(TtsCompletionAction action) {
        this.action = action;
    }
}
