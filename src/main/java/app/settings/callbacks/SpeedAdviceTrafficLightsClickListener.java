/*
 * Click handler for the speedAdviceTrafficLights row. On each click it looks the row up through
 * _$_findCachedViewById and casts it to SettingsNormalLayout. It then hands it, the
 * extraLockedSpeedAdviceTrafficLights key, the localized title and a fixed string to
 * showUnlockDialog.
 */
package app.settings.callbacks;

import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SpeedAdviceTrafficLightsClickListener implements View.OnClickListener {
    public final SettingsExtraFunctionsFragment fragment;

    @Override
    public final void onClick(View view) {

        // A null from the cache passes the cast and reaches showUnlockDialog; a view of another
        // type throws ClassCastException.
        SettingsNormalLayout layout = (SettingsNormalLayout) fragment._$_findCachedViewById(nl.talririx.R.id.speedAdviceTrafficLights);
        SettingsExtraFunctionsFragment.showUnlockDialog(fragment, layout, PreferenceKeys.extraLockedSpeedAdviceTrafficLights, fragment.getString(R.string.settings_speed_advice_traffic_lights), "8364");

    }

    public SpeedAdviceTrafficLightsClickListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.fragment = fragment;
    }

}
