/*
 * On each back stack change, counts the entries in the child fragment manager of the settings nav
 * host fragment. It then passes that count to SettingsActivity's static toolbar icon setter.
 */
package app.settings.listeners;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final SettingsActivity activity;

    public SettingsBackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(
                R.id.navHostSettingsFragment
        );

        // Throws if the layout has no fragment with this id, naming the expression in the message.
        Intrinsics.checkExpressionValueIsNotNull(fragment, "navHostSettingsFragment");

        // The count is read from the nav host's child manager, not from the activity's own support
        // fragment manager.
        final FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "navHostSettingsFragment.childFragmentManager");
        final int backStackCount = supportFragmentManager.getBackStackEntryCount();

        SettingsActivity.access$setToolbarIcon(activity, backStackCount);
    }
}
