/*
 * Toggles whether the vehicle has a trailer. The stored preference, not the switch, decides the
 * new value. It is read and negated, then used to show or hide the trailer-weight field, written
 * back, and finally copied onto the switch.
 */
package settings.cits.parking;

import android.view.View;
import android.widget.RelativeLayout;

import app.alerts.AppPreferences;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.cits.SettingsCitsParkingFragment;
import nl.talririx.views.settings.SettingsEditTextLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class TrailerWeightToggleListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;
    public final SettingsCitsParkingFragment fragment;

    public TrailerWeightToggleListener(SettingsNormalLayout settingsNormalLayout, SettingsCitsParkingFragment settingsCitsParkingFragment) {
        this.layout = settingsNormalLayout;
        this.fragment = settingsCitsParkingFragment;
    }

    @Override
    public void onClick(View v) {
        boolean trailerEnabled = !AppPreferences.getBoolean(this.layout.getContext(), AppPreferences.vehicleTrailer);
        // The cast result fits a RelativeLayout variable, so SettingsEditTextLayout is a
        // RelativeLayout subclass, and only its visibility is changed here.
        RelativeLayout trailerWeightLayout = (SettingsEditTextLayout) this.fragment.findCachedViewById(R.id.trailerWeight);
        if (trailerEnabled) {
            trailerWeightLayout.setVisibility(View.VISIBLE);
        } else {
            trailerWeightLayout.setVisibility(View.GONE);
        }
        AppPreferences.setBoolean(this.layout.getContext(), AppPreferences.vehicleTrailer, trailerEnabled ? Boolean.TRUE : Boolean.FALSE);
        // The switch is set after the save, so it matches the stored value even if the two were
        // out of step before the click.
        this.layout.typeSwitch.setChecked(trailerEnabled);
        this.layout.clearFocus();
    }
}
