package settings.cits.parking;

import android.view.View;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;

import l1.a.b.a.g.j;

import m1.s.a;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class VehicleTypeNavigationListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;

    public VehicleTypeNavigationListener(SettingsNormalLayout settingsNormalLayout) {
        this.layout = settingsNormalLayout;
    }

    @Override
    public void onClick(View v) {
        // Opens the vehicle type settings screen from the parking settings, going through
        // safeNavigate with the action id.
        LoggerProvider.INSTANCE.safeNavigate(j.b(this.layout), new a((int) R.id.action_settingsCitsParkingFragment_to_settingsVehicleTypeFragment));
    }
}
