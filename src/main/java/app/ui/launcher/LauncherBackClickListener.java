/*
 * Launcher click handler that records the null measurement as INITIALIZED in preferences. It then
 * sends the whole task to the background rather than finishing the activity.
 */
package app.ui.launcher;

import android.view.View;

import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.models.enums.NullMeasurementInitState;

public final class LauncherBackClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public LauncherBackClickListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public final void onClick(View view) {
        PrefValue nullMeasurementInitialized = PreferenceKeys.nullMeasurementInitialized;
        LauncherActivity launcherActivity = this.activity;
        NullMeasurementInitState state = NullMeasurementInitState.INITIALIZED;
        // The enum is stored by its name string, so code reading this preference gets text that
        // matches a NullMeasurementInitState constant name.
        nullMeasurementInitialized.putString(launcherActivity, NullMeasurementInitState.INITIALIZED.name());
        // With true, moveTaskToBack moves the task whether or not this activity is the task's
        // root.
        this.activity.moveTaskToBack(true);
    }
}
