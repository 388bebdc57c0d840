/*
 * Back-stack listener that keeps the about toolbar icon in step with navigation depth. On each
 * change it finds the nav host fragment and passes the size of that host's child back stack to
 * AboutActivity.applyToolbarIcon.
 */
package app.ui.about;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.about.AboutActivity;

public final class AboutNavigationListener implements FragmentManager.OnBackStackChangedListener {
    public final AboutActivity activity;

    public AboutNavigationListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.navHostAboutFragment);
        // The host's child manager holds the navigated screens, so its count gives the depth. The
        // activity's own count would not. The host must be found by id, or this dereference
        // throws.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        AboutActivity.applyToolbarIcon(this.activity, childFragmentManager.getBackStackEntryCount());
    }
}
