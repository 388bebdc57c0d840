package app.audio;

import android.media.AudioFocusRequest;

/**
 * Static holder; the request stays null until something assigns it.
 */
public final class AudioFocusRequestHolder {

    /// Holds the audio focus request.
    public static AudioFocusRequest audioFocusRequest;
}
