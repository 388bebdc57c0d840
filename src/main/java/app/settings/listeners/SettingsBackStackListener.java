package app.settings.listeners;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.settings.SettingsActivity;

import s0.v.c.k;

/**
 * Updates the toolbar icon from the nav host fragment's own child manager, not the activity's
 * manager.
 */
public final class SettingsBackStackListener implements m.e {

    private final SettingsActivity activity;

    public SettingsBackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The settings screens live inside navHostSettingsFragment. Its child manager holds their
        // stack, so the count must come from there.
        final Fragment fragment = activity.getSupportFragmentManager().b(
                R.id.navHostSettingsFragment
        );

        k.a(fragment, "navHostSettingsFragment");

        final m supportFragmentManager = fragment.getChildFragmentManager();
        k.a(supportFragmentManager, "navHostSettingsFragment.childFragmentManager");
        final int backStackCount = supportFragmentManager.h();

        SettingsActivity.refreshToolbarIcon(activity, backStackCount);
    }
}
