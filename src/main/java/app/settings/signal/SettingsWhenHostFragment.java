package app.settings.signal;

import androidx.fragment.app.Fragment;

import nl.talririx.controllers.fragments.settings.advanced.signaling.SettingsWhenFragment;

/** The lead-time page as a choice's runnable reaches it: its context and its arguments. */
public final class SettingsWhenHostFragment {
    public final Fragment fragment;
    public final SettingsWhenFragment settingsWhenFragment;

    public SettingsWhenHostFragment(SettingsWhenFragment settingsWhenFragment) {
        this.fragment = settingsWhenFragment;
        this.settingsWhenFragment = settingsWhenFragment;
    }
}
