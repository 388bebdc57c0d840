package app.settings.callbacks;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsFlitshistoryFragment;

/** The speed-camera history page that a finished fetch hands its list back to. */
public final class SettingsWhenHostFragment {
    public final SettingsFlitshistoryFragment fragment;

    public SettingsWhenHostFragment(SettingsFlitshistoryFragment fragment) {
        this.fragment = fragment;
    }
}
