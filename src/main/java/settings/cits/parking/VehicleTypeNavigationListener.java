/*
 * Click handler that moves from the parking settings to the vehicle-type settings through a fixed
 * ActionOnlyNavDirections that carries no arguments. The NavController is looked up from the
 * stored layout at click time.
 */
package settings.cits.parking;

import android.view.View;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;


import androidx.navigation.ActionOnlyNavDirections;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class VehicleTypeNavigationListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;

    public VehicleTypeNavigationListener(SettingsNormalLayout settingsNormalLayout) {
        this.layout = settingsNormalLayout;
    }

    @Override
    public void onClick(View v) {
        LoggerProvider.INSTANCE.safeNavigate(androidx.navigation.Navigation.findNavController(this.layout), new ActionOnlyNavDirections((int) R.id.action_settingsCitsParkingFragment_to_settingsVehicleTypeFragment));
    }
}
