package app.ui.settings.dnd;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import nl.talririx.controllers.fragments.base.settings.SettingsDoNotDisturbFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Opens this app's notification settings, where the user lets the app's alerts through while do
 * not disturb is on.
 */
public final class AppSpecificSettingsClickListener implements View.OnClickListener {
    public final SettingsNormalLayout layout;
    public final SettingsDoNotDisturbFragment fragment;

    public AppSpecificSettingsClickListener(SettingsNormalLayout layout, SettingsDoNotDisturbFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, layout.getContext().getPackageName());
        fragment.startActivity(intent);
    }
}
