/*
 * Click listener that treats a tap on any view it is attached to as a back press on the held
 * SettingsActivity.
 */
package app.settings.listeners;

import android.view.View;

import nl.talririx.controllers.activities.settings.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
