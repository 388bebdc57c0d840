/*
 * Switch listener that saves the new checked state in the extraSmartTrafficLights preference. It
 * then restarts the background service instance held by FlitsBackgroundService.notificationHolder,
 * so every toggle, whether on or off, ends in a stop followed by a start.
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

public final class FeatureToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final View view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Code to activate or deactivate here
        PrefValue pref = PreferenceKeys.extraSmartTrafficLights;
        pref.putBoolean(button.getContext(), checked);

        SingletonHolder holder = FlitsBackgroundService.notificationHolder;
        // The instance is fetched with the stored view's context, while the preference above is
        // written with the button's context.
        BaseService service = (FlitsBackgroundService) holder.getInstance(view.getContext());
        service.stop();
        service.start();

    }

    public FeatureToggleListener(SettingsExtraFunctionsFragment fragment, View view) {
        this.view = view;
    }

}
