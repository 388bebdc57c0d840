package nl.talririx.controllers.fragments.settings.cits;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.fragment.NavHostFragment;

import app.alerts.AppPreferences;
import app.vehicleprofile.VehicleProfileManager;
import nl.talririx.R;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.MotoVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * The vehicle type (car, truck, motorbike, ambulance, road inspector, public transport), opened from
 * the C-ITS parking vehicle settings (VehicleTypeNavigationListener). Picking one makes its profile
 * the current vehicle profile, which the C-ITS registration and the parking requests send, stores
 * the type, and goes back.
 */
public class SettingsVehicleTypeFragment extends BaseSettingsFragment {

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_vehicle_type_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_vehicle_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        VehicleProfileManager manager = VehicleProfileManager.getInstance(context);
        LinearLayout list = view.findViewById(R.id.vehicleTypeList);
        for (BaseVehicleProfile profile : manager.defaultVehicleProfiles) {
            SettingsNormalLayout row = new SettingsNormalLayout(context, getString(titleOf(profile)), "textWithCheck");
            row.setChecked(profile.getVehicleType() == manager.currentVehicleProfile.getVehicleType());
            row.setOnClickListener(v -> {
                manager.setCurrentVehicleProfile(profile);
                AppPreferences.setString(context, AppPreferences.vehicleType, profile.getVehicleType().name());
                NavHostFragment.findNavController(this).navigateUp();
            });
            list.addView(row);
        }
    }

    /** The name of a profile's vehicle type. */
    public static int titleOf(BaseVehicleProfile profile) {
        if (profile instanceof TruckVehicleProfile) {
            return ((TruckVehicleProfile) profile).title;
        }
        if (profile instanceof MotoVehicleProfile) {
            return ((MotoVehicleProfile) profile).title;
        }
        return ((CarVehicleProfile) profile).title;
    }
}
