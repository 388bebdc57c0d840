package nl.talririx.controllers.fragments.settings.advanced.signaling;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * The advanced list's "service vehicles" page: one switch a kind of approaching service vehicle
 * (ambulance, fire truck, action car, police) whose early warnings the app gives.
 */
public final class SettingsEarlyWarningFragment extends BaseSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_early_warning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind(view, R.id.earlyWarningAmbulance, PreferenceKeys.earlyWarningAmbulanceEnabled);
        bind(view, R.id.earlyWarningFireTruck, PreferenceKeys.earlyWarningFireTruckEnabled);
        bind(view, R.id.earlyWarningActionCar, PreferenceKeys.earlyWarningActionCarEnabled);
        bind(view, R.id.earlyWarningPolice, PreferenceKeys.earlyWarningPoliceEnabled);
    }

    /** The row's switch shows the stored setting; a tap turns the setting over. */
    private void bind(View view, int rowId, final PrefValue<Boolean> preference) {
        final SettingsNormalLayout row = (SettingsNormalLayout) view.findViewById(rowId);
        final Context context = view.getContext();
        row.setShowSwitch(true);
        row.toggle.setChecked(preference.getBoolean(context));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                boolean enabled = !preference.getBoolean(context);
                preference.putBoolean(context, enabled);
                row.toggle.setChecked(enabled);
            }
        });
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_early_warning_title);
    }
}
