/*
 * Passes each fragment back stack change to the static AnwbActivity.updateBackIcon helper with the
 * held activity, and keeps no state of its own.
 */
package app.evvodex.listeners;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.evvodex.AnwbActivity;

/**
 * Refreshes the activity's toolbar icon when the back stack changes.
 */
public final class EvvoDexRetryListener implements FragmentManager.OnBackStackChangedListener {

    private final AnwbActivity activity;

    public EvvoDexRetryListener(AnwbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        AnwbActivity.updateBackIcon(activity);
    }
}
