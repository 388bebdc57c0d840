package nl.talririx.controllers.fragments.settings.cits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.alerts.AppPreferences;
import nl.talririx.R;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.views.settings.SettingsEditTextLayout;
import nl.talririx.views.settings.SettingsNormalLayout;
import settings.cits.parking.TrailerWeightToggleListener;
import settings.cits.parking.VehicleTypeNavigationListener;
import unnamed.VehicleDimensionEditListener;

/**
 * The vehicle settings that decide whether a C-ITS parking fits: height, width and weight, a
 * trailer and its weight (shown only with a trailer), and the vehicle type. Opened from the
 * parking details screen and from the advanced settings.
 */
public class SettingsCitsParkingFragment extends BaseSettingsFragment {

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_cits_parking_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_cits_parking, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsNormalLayout typeLayout = (SettingsNormalLayout) findCachedViewById(R.id.vehicleType);
        typeLayout.setValueText(getString(SettingsVehicleTypeFragment.titleOf(app.vehicleprofile.VehicleProfileManager.getInstance(getContext()).currentVehicleProfile)));
        typeLayout.setOnClickListener(new VehicleTypeNavigationListener(typeLayout));
        bindDimension(R.id.vehicleHeight, 0, AppPreferences.vehicleHeight);
        bindDimension(R.id.vehicleWidth, 1, AppPreferences.vehicleWidth);
        bindDimension(R.id.vehicleWeight, 2, AppPreferences.vehicleWeight);
        bindDimension(R.id.trailerWeight, 3, AppPreferences.vehicleWeightTrailer);
        boolean trailer = AppPreferences.getBoolean(getContext(), AppPreferences.vehicleTrailer);
        SettingsNormalLayout trailerLayout = (SettingsNormalLayout) findCachedViewById(R.id.vehicleTrailer);
        trailerLayout.setShowSwitch(true);
        trailerLayout.typeSwitch.setChecked(trailer);
        trailerLayout.setOnClickListener(new TrailerWeightToggleListener(trailerLayout, this));
        findCachedViewById(R.id.trailerWeight).setVisibility(trailer ? View.VISIBLE : View.GONE);
    }

    private void bindDimension(int id, int kind, AppPreference<Integer> preference) {
        SettingsEditTextLayout layout = (SettingsEditTextLayout) findCachedViewById(id);
        layout.setValue(AppPreferences.getInt(getContext(), preference));
        layout.validator = new VehicleDimensionEditListener(kind, layout, this);
    }

    public View findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Stores a whole positive number typed into a dimension field; anything else is refused. */
    public static boolean access$saveVehicleDimension(SettingsCitsParkingFragment fragment, AppPreference<Integer> preference, String text) {
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (value <= 0) return false;
        AppPreferences.setInt(fragment.getContext(), preference, value);
        return true;
    }
}
