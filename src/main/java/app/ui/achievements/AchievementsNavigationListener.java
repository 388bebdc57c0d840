/*
 * Back-stack listener for the achievements screen. Whenever the back stack changes, it finds the
 * navHostAchievementsFragment host and hands the host's child back-stack count to
 * AchievementsActivity.applyToolbarIcon.
 */
package app.ui.achievements;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.achievements.AchievementsActivity;

public final class AchievementsNavigationListener implements FragmentManager.OnBackStackChangedListener {
    public final AchievementsActivity activity;

    public AchievementsNavigationListener(AchievementsActivity achievementsActivity) {
        this.activity = achievementsActivity;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.navHostAchievementsFragment);
        // Depth is read from the host's child manager because navigated screens live there. The
        // activity's own manager would not show them. The host must exist under that id, or this
        // dereference throws.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        AchievementsActivity.applyToolbarIcon(this.activity, childFragmentManager.getBackStackEntryCount());
    }
}
