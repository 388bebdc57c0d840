/*
 * Wraps an optional EntrySelectionListener. Each selection is passed to the delegate first, if
 * there is one, and then the entry's key is played as a sound through the AppAudioManager instance
 * for the application context.
 */
package app.settings.listeners;

import app.audio.AppAudioManager;
import app.ui.entry.EntrySelectionListener;

import java.util.Map;

import nl.talririx.controllers.activities.settings.SettingsActivity;

public final class SettingsSoundEntryListener implements EntrySelectionListener {

    private final SettingsActivity activity;
    private final EntrySelectionListener delegate;

    public SettingsSoundEntryListener(
            final SettingsActivity settingsActivity,
            final EntrySelectionListener delegate) {

        activity = settingsActivity;
        this.delegate = delegate;
    }

    @Override
    public final void onEntrySelected(final Map.Entry<String, String> selection) {
        // The delegate runs before playback, so its work is done even if getting the audio manager
        // or playing the sound throws.
        if (delegate != null)
            delegate.onEntrySelected(selection);

        final AppAudioManager audioManager = (AppAudioManager) AppAudioManager
                .Companion
                .getInstance(activity.getApplicationContext());
        // Mask 2 leaves the second sound argument at its default
        audioManager.playSound(selection.getKey(), null);
    }
}
