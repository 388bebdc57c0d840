/*
 * Flips one stored boolean and shows the new value on a settings row's switch: mode 0 handles
 * autoClose, mode 1 handles bluetoothStopNotification. The value is read through the row's context
 * and written through the fragment's activity. The row and fragment are kept as Objects and cast
 * when clicked.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.view.View;

import app.alerts.AppPreferences;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class ToggleClickListener implements View.OnClickListener {
    // 0 toggles auto close, 1 toggles the closed notification
    public final int mode;
    public final Object layout;
    public final Object fragment;

    public ToggleClickListener(int index, Object layout, Object fragment) {
        this.mode = index;
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                // Negates the stored value rather than the switch state: stored false gives true,
                // which is saved and then shown as checked.
                final boolean autoCloseValue = !AppPreferences.getBoolean(((SettingsNormalLayout) layout).getContext(), AppPreferences.autoClose);

                // getActivity is null once the fragment is detached, so this write depends on the
                // fragment still being attached.
                AppPreferences.setBoolean(((SettingsAutostartFragment) fragment).getActivity(), AppPreferences.autoClose, Boolean.valueOf(autoCloseValue));

                ((SettingsNormalLayout) layout).toggleSwitch.setChecked(autoCloseValue);
                break;
            }

            case 1: {
                // Same read, negate, write and show sequence as mode 0, applied to the
                // notification preference.
                final boolean notificationValue = !AppPreferences.getBoolean(((SettingsNormalLayout) layout).getContext(), AppPreferences.bluetoothStopNotification);

                AppPreferences.setBoolean(((SettingsAutostartFragment) fragment).getActivity(), AppPreferences.bluetoothStopNotification, Boolean.valueOf(notificationValue));

                ((SettingsNormalLayout) layout).toggleSwitch.setChecked(notificationValue);
                break;
            }

            default:
                // Any other mode raises a NullPointerException, and only when the row is clicked.
                throw null;
        }
    }
}
