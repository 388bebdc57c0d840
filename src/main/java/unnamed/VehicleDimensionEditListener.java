/*
 * Validates edits of four vehicle dimensions on SettingsCitsParkingFragment and picks the
 * preference by kind: 0 height, 1 width, 2 weight and 3 trailer weight. The fragment's
 * saveVehicleDimension stores the edited text. When it reports success, the stored integer is read
 * back and shown in the SettingsEditTextLayout, and validate returns true. When saving fails, the
 * layout is left unchanged and false is returned.
 */
package unnamed;

import nl.talririx.controllers.fragments.settings.cits.SettingsCitsParkingFragment;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.views.settings.SettingsEditTextLayout;

import app.alerts.AppPreferences;

public final class VehicleDimensionEditListener implements SettingsEditTextLayout.InputValidator
{

    /**
     * Values 0 to 3 map to vehicleHeight, vehicleWidth, vehicleWeight and vehicleWeightTrailer;
     * any other value throws NullPointerException.
     */
    public final int kind;
    /**
     * Held as Object; layout must be a SettingsEditTextLayout and fragment a
     * SettingsCitsParkingFragment, or the casts fail.
     */
    public final Object layout;
    public final Object fragment;

    @Override
    public final boolean validate(String editedText)
    {
        boolean flag = false;
        switch(kind)
        {
        case 0:
        {
            SettingsCitsParkingFragment settingsFragment = (SettingsCitsParkingFragment)fragment;
            AppPreference<Integer> preference = AppPreferences.vehicleHeight;
            // The same preference is passed to the save and to the read-back below, so both use
            // one key.
            if(SettingsCitsParkingFragment.access$saveVehicleDimension(settingsFragment, preference, editedText))
            {
                SettingsEditTextLayout editLayout = (SettingsEditTextLayout)layout;
                // The value is read back from preferences instead of being taken from editedText,
                // so the layout shows exactly what was stored, not the raw input.
                Integer value = AppPreferences.getInt(editLayout.getContext(), AppPreferences.vehicleHeight);
                editLayout.setValue(value.intValue());
                flag = true;
            }
            return flag;
        }

        case 1:
        {
            SettingsCitsParkingFragment settingsFragment = (SettingsCitsParkingFragment)fragment;
            AppPreference<Integer> preference = AppPreferences.vehicleWidth;
            if(SettingsCitsParkingFragment.access$saveVehicleDimension(settingsFragment, preference, editedText))
            {
                SettingsEditTextLayout editLayout = (SettingsEditTextLayout)layout;
                Integer value = AppPreferences.getInt(editLayout.getContext(), AppPreferences.vehicleWidth);
                editLayout.setValue(value.intValue());
                flag = true;
            }
            return flag;
        }

        case 2:
        {
            SettingsCitsParkingFragment settingsFragment = (SettingsCitsParkingFragment)fragment;
            AppPreference<Integer> preference = AppPreferences.vehicleWeight;
            if(SettingsCitsParkingFragment.access$saveVehicleDimension(settingsFragment, preference, editedText))
            {
                SettingsEditTextLayout editLayout = (SettingsEditTextLayout)layout;
                Integer value = AppPreferences.getInt(editLayout.getContext(), AppPreferences.vehicleWeight);
                editLayout.setValue(value.intValue());
                flag = true;
            }
            return flag;
        }

        case 3:
        {
            SettingsCitsParkingFragment settingsFragment = (SettingsCitsParkingFragment)fragment;
            AppPreference<Integer> preference = AppPreferences.vehicleWeightTrailer;
            if(SettingsCitsParkingFragment.access$saveVehicleDimension(settingsFragment, preference, editedText))
            {
                SettingsEditTextLayout editLayout = (SettingsEditTextLayout)layout;
                Integer value = AppPreferences.getInt(editLayout.getContext(), AppPreferences.vehicleWeightTrailer);
                editLayout.setValue(value.intValue());
                flag = true;
            }
            return flag;
        }

        default:
            throw null;
        }
    }

    public VehicleDimensionEditListener(int dimensionKind, Object editLayout, Object settingsFragment)
    {
        kind = dimensionKind;
        layout = editLayout;
        fragment = settingsFragment;
    }
}
