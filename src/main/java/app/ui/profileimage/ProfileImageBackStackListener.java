package app.ui.profileimage;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.profileimage.ProfileImageFullscreenActivity;

/**
 * Keeps the fullscreen photo screen's up icon in step with its back stack: close on the first
 * screen, back deeper in.
 */
public final class ProfileImageBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ProfileImageFullscreenActivity activity;

    public ProfileImageBackStackListener(ProfileImageFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(activity.getSupportFragmentManager().getBackStackEntryCount() > 0
                    ? R.drawable.ic_arrow_back : R.drawable.ic_action_close);
        }
    }
}
