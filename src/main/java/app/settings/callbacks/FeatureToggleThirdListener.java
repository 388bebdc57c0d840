/*
 * Switch listener for the extraSpeedAdviceTrafficLights preference. The new checked value is
 * written first. Then the FlitsBackgroundService instance from the shared notificationHolder is
 * stopped and started again, for both on and off changes.
 */
package app.settings.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import app.phoneid.prefs.PrefValue;
import app.alerts.PreferenceKeys;
import app.singleton.SingletonHolder;
import app.tasks.factory.FlitsBackgroundService;
import app.service.BaseService;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;

public final class FeatureToggleThirdListener implements CompoundButton.OnCheckedChangeListener {
    public final View view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Code to activate or deactivate here
        PrefValue pref = PreferenceKeys.extraSpeedAdviceTrafficLights;
        pref.putBoolean(button.getContext(), checked);

        SingletonHolder holder = FlitsBackgroundService.notificationHolder;
        BaseService service = (FlitsBackgroundService) holder.getInstance(view.getContext());
        service.stop();
        // Start always follows stop, so each change leaves the service running, whether or not it
        // was running before.
        service.start();

    }

    public FeatureToggleThirdListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.view = view;
    }

}
