/*
 * Flips the stored confirmExit preference each time its row is tapped and shows the new value on
 * that row's toggle switch.
 */
package nl.talririx.controllers.fragments.settings.advanced;

import android.content.Context;
import android.view.View;

import app.alerts.PreferenceKeys;

import nl.talririx.R;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class AlertOnExitClickListener implements View.OnClickListener {
    public final Context context;
    public final SettingsAdvancedFragment fragment;

    public AlertOnExitClickListener(Context context, SettingsAdvancedFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored value is negated and saved before the switch is set, so the switch mirrors
        // the saved preference.
        boolean enabled = !PreferenceKeys.confirmExit.getBoolean(this.context);
        PreferenceKeys.confirmExit.putBoolean(this.context, enabled);
        ((SettingsNormalLayout) this.fragment.findChildView(R.id.toggleAlertOnExit)).toggleSwitch.setChecked(enabled);
    }
}
