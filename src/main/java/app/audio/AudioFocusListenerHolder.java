package app.audio;

import android.media.AudioManager;

/**
 * Static holder; the listener stays null until something assigns it.
 */
public final class AudioFocusListenerHolder {

    /// Holds the audio focus change listener.
    public static AudioManager.OnAudioFocusChangeListener focusListener;
}
