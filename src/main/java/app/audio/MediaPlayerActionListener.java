/*
 * Relays media player bus events to one sound player. Each action's ordinal maps to start, pause,
 * or the player's full completion path.
 */
package app.audio;

import nl.talririx.fmcore.models.eventbuses.MediaPlayerAction;

public final class MediaPlayerActionListener<T> implements rx.functions.Action1 {

    public final AppSoundPlayer player;

    @Override
    public void call(Object event) {
        MediaPlayerAction action = (MediaPlayerAction) event;
        // A null event is ignored, and ordinals above 2 match no case and do nothing.
        if (action != null) {
            switch (action.ordinal()) {
                case 0:
                    this.player.mediaPlayer.start();
                    break;
                case 1:
                    this.player.mediaPlayer.pause();
                    break;
                case 2:
                    // Completion unsubscribes this listener, releases the media player and calls
                    // the player's finished callback.
                    this.player.onCompletion(this.player.mediaPlayer);
            }
        }

    }

    public MediaPlayerActionListener(AppSoundPlayer player) {
        this.player = player;
    }
}
