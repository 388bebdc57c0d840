/*
 * A timer task that stops a sound player's media player and then runs its completion path, which
 * releases the player and calls the finished callback.
 */
package app.audio;

import java.util.TimerTask;

public final class PlaybackTimeoutTask extends TimerTask {

    public final AppSoundPlayer player;

    @Override
    public void run() {
        try {
            // A failed stop is only logged, so completion still runs.
            this.player.mediaPlayer.stop();
        } catch (Exception e) {
            Exception localException = e;
            AppAudioManager.Companion.logError("[SoundPlayer] Error stopping media player: " + localException);
        }

        this.player.onCompletion(this.player.mediaPlayer);
    }

    public PlaybackTimeoutTask(AppSoundPlayer player) {
        super();
        this.player = player;
    }
}
