/*
 * Opens the system's do-not-disturb priority settings screen when a settings row is tapped.
 */
package app.ui.settings.dnd;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.fragments.base.settings.SettingsDoNotDisturbFragment;

public final class DoNotDisturbClickListener implements View.OnClickListener {
    public final SettingsDoNotDisturbFragment fragment;

    public DoNotDisturbClickListener(SettingsDoNotDisturbFragment settingsDoNotDisturbFragment) {
        this.fragment = settingsDoNotDisturbFragment;
    }

    @Override
    public final void onClick(View view) {
        // This action string names the system screen for priority-only do-not-disturb settings;
        // the fragment starts it.
        Intent intent = new Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
        this.fragment.startActivity(intent);
    }
}
