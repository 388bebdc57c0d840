/*
 * Writes a switch's checked state to the logPrivacyData preference; it holds no state, so one
 * shared INSTANCE can be reused.
 */
package app.settings;

import android.widget.CompoundButton;

import app.alerts.PreferenceKeys;

public final class NightmodeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final NightmodeCheckedListener INSTANCE = new NightmodeCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceKeys.logPrivacyData.putBoolean(compoundButton.getContext(), isChecked);
    }
}
