/*
 * Click handler for the smartTrafficLights row. Each click fetches the row from the fragment's
 * view cache and casts it to SettingsNormalLayout. It then passes the row with the
 * extraLockedSmartTrafficLights key, the localized title and a fixed string to showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SmartTrafficLightsClickListener implements View.OnClickListener {
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        SettingsNormalLayout layout = (SettingsNormalLayout) fragment._$_findCachedViewById(nl.talririx.R.id.smartTrafficLights);
        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedSmartTrafficLights, fragment.getString(R.string.settings_smart_traffic_lights), "4428");

    }

    public SmartTrafficLightsClickListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.fragment = fragment;
    }

}
