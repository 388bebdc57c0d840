/*
 * Handles taps on the two switch rows of the parking settings screen, chosen by toggleIndex: 0 is
 * the active-session notification toggle, 1 is the suggestion toggle. Each tap flips that row's
 * switch, asks the fragment to show or hide the interval list and notification description, then
 * stores the switch state in AppPreferences.
 */
package nl.talririx.controllers.fragments.settings.advanced.general;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to SettingsParkingFragment on every use, so any other type fails
     * with ClassCastException when clicked.
     */
    public final Object parkingFragment;
    public final int toggleIndex;

    @Override
    public final void onClick(View view) {
        switch (this.toggleIndex) {
            // The switch is flipped first, so every later isChecked read sees the new state. For
            // example, off becomes on, the views become visible and true is saved.
            case 0:
                ((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingNotificationToggle)).toggleSwitch.setChecked(!((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingNotificationToggle)).toggleSwitch.isChecked());
                SettingsParkingFragment.access$updateAccordingToToggleState((SettingsParkingFragment) this.parkingFragment, ((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingNotificationToggle)).toggleSwitch.isChecked());
                AppPreferences.setBoolean(((SettingsParkingFragment) this.parkingFragment).getContext(), AppPreferences.parkingActiveSessionNotificationEnabled, Boolean.valueOf(((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingNotificationToggle)).toggleSwitch.isChecked()));
                return;
            case 1:
                ((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingSuggestionToggle)).toggleSwitch.setChecked(!((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingSuggestionToggle)).toggleSwitch.isChecked());
                SettingsParkingFragment.access$updateAccordingToToggleState((SettingsParkingFragment) this.parkingFragment, ((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingSuggestionToggle)).toggleSwitch.isChecked());
                AppPreferences.setBoolean(((SettingsParkingFragment) this.parkingFragment).getContext(), AppPreferences.parkingActiveSessionSuggestionEnabled, Boolean.valueOf(((SettingsNormalLayout) ((SettingsParkingFragment) this.parkingFragment)._$_findCachedViewById(R.id.parkingSuggestionToggle)).toggleSwitch.isChecked()));
                return;
            // Any index other than 0 or 1 lands here and throws NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * The index comes first and the fragment second, as in the calls new ToggleClickListener(0,
     * this) and (1, this).
     */
    public ToggleClickListener(int toggleIndex, Object parkingFragment) {
        this.toggleIndex = toggleIndex;
        this.parkingFragment = parkingFragment;
    }
}
