package app.ui.achievements;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.achievements.AchievementsActivity;

public final class AchievementsNavigationListener implements m.e {
    public final AchievementsActivity activity;

    public AchievementsNavigationListener(AchievementsActivity achievementsActivity) {
        this.activity = achievementsActivity;
    }

    /**
     * Each callback looks up the achievements nav host by id and updates the toolbar icon from its
     * child fragment manager.
     */
    @Override
    public final void a() {
        Fragment fragment = this.activity.getSupportFragmentManager().b(R.id.navHostAchievementsFragment);
        m childFragmentManager = fragment.getChildFragmentManager();
        AchievementsActivity.applyToolbarIcon(this.activity, childFragmentManager.h());
    }
}
