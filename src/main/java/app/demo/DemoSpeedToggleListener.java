/*
 * Writes the demo speed preference whenever the toggle changes: 80 under "demoSpeed" when checked
 * and 100 when unchecked, in the default shared preferences.
 */
package app.demo;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

/**
 * Stores the demo speed depending on the state of the toggle button.
 */
public final class DemoSpeedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleButton toggleButton;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if (isChecked) {
            // The context comes from the stored toggleButton, not the button argument, and commit
            // writes synchronously before the callback returns.
            PreferenceManager.getDefaultSharedPreferences(toggleButton.getContext()).edit().putInt("demoSpeed", 80).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(toggleButton.getContext()).edit().putInt("demoSpeed", 100).commit();
        }
    }

    public DemoSpeedToggleListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }
}
