/*
 * Sends the autostart settings screen to one of three sub-screens, chosen by mode, through the
 * held fragment's navigation controller. Each click builds an action-only direction and hands it
 * to safeNavigate. The fragment is kept as an Object and cast to SettingsAutostartFragment only
 * when clicked. A mode outside 0 to 2 fails at that point.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.view.View;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;


import androidx.navigation.ActionOnlyNavDirections;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Selects the destination: 0 FM One, 1 Bluetooth, 2 motion.
     */
    public final int mode;
    /**
     * Must be a SettingsAutostartFragment; any other type fails with ClassCastException on the
     * first click.
     */
    public final Object fragment;

    /**
     * Neither argument is checked here, so a bad mode or fragment shows up only when the row is
     * clicked.
     */
    public NavigationClickListener(int index, Object fragment) {
        this.mode = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                final ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_settingsAutostartFragment_to_settingsAutostartFMOneFragment);
                LoggerProvider.AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(((SettingsAutostartFragment) fragment)), navAction);
                break;
            }

            case 1: {
                final ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_settingsAutostartFragment_to_settingsAutostartBluetoothFragment);
                LoggerProvider.AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(((SettingsAutostartFragment) fragment)), navAction);
                break;
            }

            case 2: {
                final ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_settingsAutostartFragment_to_settingsAutostartMotionFragment);
                LoggerProvider.AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(((SettingsAutostartFragment) fragment)), navAction);
                break;
            }

            default:
                // throw null raises a NullPointerException for any mode other than 0, 1 or 2.
                throw null;
        }
    }
}
