package app.ui.about;

import androidx.fragment.app.Fragment;

import m1.l.a.m;

import nl.talririx.R;
import nl.talririx.controllers.activities.about.AboutActivity;

public final class AboutNavigationListener implements m.e {
    public final AboutActivity activity;

    public AboutNavigationListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    /**
     * Each callback looks up the about nav host by id and updates the toolbar icon from its child
     * fragment manager.
     */
    @Override
    public final void a() {
        Fragment fragment = this.activity.getSupportFragmentManager().b(R.id.navHostAboutFragment);
        m childFragmentManager = fragment.getChildFragmentManager();
        AboutActivity.applyToolbarIcon(this.activity, childFragmentManager.h());
    }
}
